package com.elroro.nomasystems.activamovil.view.screen.util;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;

/**
 * Caches the home menu positions in static fields, where -1 means "not loaded yet". Defaults are
 * cuentas 0, tarjetas 1, prestamos 2, seguros 3, valores 4.
 */
public class HomeOptionsPositionManager {

   /** Posicon en la que se encuentra el menu de cuentas. */
   private static int CUENTAS = -1;
   /** Posicon en la que se encuentra el menu de prestamos. */
   private static int PRESTAMOS = -1;
   /** Posicon en la que se encuentra el menu de tarjetas. */
   private static int TARJETAS = -1;
   /** Posicon en la que se encuentra el menu de valores. */
   private static int VALORES = -1;
   /** Posicon en la que se encuentra el menu de seguros. */
   private static int SEGUROS = -1;

   /** Posicion por defecto del menu de cuentas. */
   private static final int CUENTAS_DEFAULT_POS = 0;
   /** Posicion por defecto del menu de prestamos. */
   private static final int PRESTAMOS_DEFAULT_POS = 2;
   /** Posicion por defecto del menu de tarjetas. */
   private static final int TARJETAS_DEFAULT_POS = 1;
   /** Posicion por defecto del menu de valores. */
   private static final int VALORES_DEFAULT_POS= 4;
   /** Posicion por defecto del menu de seguros. */
   private static final int SEGUROS_DEFAULT_POS = 3;

   /**
    * Elimina de la persistencia todas las posiciones.
    */
   public static void deleteAllPositions() {
      // The correo and favoritos keys are deleted here too, though this class caches no position
      // for them.
      PersistenceManager persistManager = CoreIntegrator.getCoreIntegration().getPersistenceManager();

      persistManager.delete("CUENTAS_POSITION");
      persistManager.delete("TARJETAS_POSITION");
      persistManager.delete("PRESTAMOS_POSITION");
      persistManager.delete("VALORES_POSITION");
      persistManager.delete("CORREO_POSITION");
      persistManager.delete("FAVORITOS_POSITION");
      persistManager.delete("SEGUROS_POSITION");
      
      // Must follow the deletes: the next getter call then finds no stored value and falls back to
      // the default.
      resetMenu();
   }

   /**
    * Devuelve la posicion actual del menu de cuentas.
    * 
    * @return posicion del menu de cuentas
    */
   public static int getCuentasPosition() {
      // Lazy load: only the first call after a reset reads persistence. A missing value gives the
      // default. If the stored value is "-1", it parses to the sentinel again, so every call reads
      // persistence.
      if (CUENTAS == -1) {
         String cuentaPosition = CoreIntegrator.getCoreIntegration().getPersistenceManager()
         .getForm("CUENTAS_POSITION");

         if (cuentaPosition == null) {
            CUENTAS = CUENTAS_DEFAULT_POS;
         } else {
            try {
               // Any parse failure falls back to the default, e.g. an empty string, non-numeric
               // text or a value outside int range. Negative numbers parse and are kept with no
               // range check.
               CUENTAS = Integer.parseInt(cuentaPosition);
            } catch (Exception e) {
               CUENTAS = CUENTAS_DEFAULT_POS;
            }
         }
      }
      return CUENTAS;
   }

   /**
    * Devuelve la posicion actual del menu de prestamos.
    * 
    * @return posicion del menu de prestamos.
    */
   public static int getPrestamosPosition() {
      if (PRESTAMOS == -1) {
         String prestamoPosition = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("PRESTAMOS_POSITION");

         if (prestamoPosition == null) {
            PRESTAMOS = PRESTAMOS_DEFAULT_POS;
         } else {
            try {
               PRESTAMOS = Integer.parseInt(prestamoPosition);
            } catch (Exception e) {
               PRESTAMOS = PRESTAMOS_DEFAULT_POS;
            }
         }
      }
      return PRESTAMOS;
   }

   /**
    * Devuelve la posicion actual del menu de seguros.
    * 
    * @return posicion del menu de seguros.
    */
   public static int getSegurosPosition() {
      if (SEGUROS == -1) {
         String pos = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("SEGUROS_POSITION");

         if (pos == null) {
        	 SEGUROS = SEGUROS_DEFAULT_POS;
         } else {
            try {
            	SEGUROS = Integer.parseInt(pos);
            } catch (Exception e) {
            	SEGUROS = SEGUROS_DEFAULT_POS;
            }
         }
      }
      return SEGUROS;
   }
   /**
    * Devuelve la posicion actual del menu de tarjetas.
    * 
    * @return posicion del menu de tarjetas.
    */
   public static int getTarjetasPosition() {
      if (TARJETAS == -1) {
         String tarjetasPosition = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("TARJETAS_POSITION");

         if (tarjetasPosition == null) {
            TARJETAS = TARJETAS_DEFAULT_POS;
         } else {
            try {
               TARJETAS = Integer.parseInt(tarjetasPosition);
            } catch (Exception e) {
               TARJETAS = TARJETAS_DEFAULT_POS;
            }
         }
      }
      return TARJETAS;
   }

   /**
    * Devuelve la posicion actual del menu de valores.
    * 
    * @return posicion del menu de valores.
    */
   public static int getValoresPosition() {
      if (VALORES == -1) {
         String positionValores = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm(
            "VALORES_POSITION");
         if (positionValores == null) {
            VALORES = VALORES_DEFAULT_POS;
         } else {
            try {
               VALORES = Integer.parseInt(positionValores);
            } catch (Exception e) {
               VALORES = VALORES_DEFAULT_POS;
            }
         }
      }
      return VALORES;
   }

   /**
    * Vuelve todos los menus a sus posiciones por defecto.
    */
   public static void resetMenu() {
      // Only clears the cache. Each getter then reloads the stored position and uses the defaults
      // only if nothing is stored, so call deleteAllPositions first to really get the defaults.
      setCuentasPosition(-1);
      setPrestamosPosition(-1);
      setTarjetasPosition(-1);
      setValoresPosition(-1);
      setSegurosPosition(-1);
   }

   /**
    * Establece la posicion del menu de cuentas.
    * 
    * @param cuentas posicion 
    */
   public static void setCuentasPosition(final int cuentas) {
      // Changes the cache only; storeCuentasPosition is needed for the value to persist. Passing
      // -1 makes the next get reload it. The other setters work the same way.
      CUENTAS = cuentas;
   }

   /**
    * Establece la posicion del menu de prestamos.
    * 
    * @param prest posicion
    */
   public static void setPrestamosPosition(final int prest) {
      PRESTAMOS = prest;
   }

   /**
    * Establece la posicion del menu de seguros.
    * 
    * @param seguros posicion
    */
   public static void setSegurosPosition(final int seguros) {
      SEGUROS = seguros;
   }

   /**
    * Establece la posicion del menu de tarjetas.
    * 
    * @param tarjetas posicion
    */
   public static void setTarjetasPosition(final int tarjetas) {
      TARJETAS = tarjetas;
   }

   /**
    * Establece la posicion del menu de valores.
    * 
    * @param value posicion
    */
   public static void setValoresPosition(final int value) {
      VALORES = value;
   }

   /**
    * Almecena en la persistencia la posicion del menu de cuentas.
    */
   public static void storeCuentasPosition() {
      // Writes the cached field directly, not through the getter. If the position was never loaded
      // or set, this stores "-1". The other store methods work the same way.
      CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("CUENTAS_POSITION", CUENTAS + "");
   }

   /**
    * Almecena en la persistencia la posicion del menu de prestamos.
    */
   public static void storePrestamosPosition() {
      CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("PRESTAMOS_POSITION", PRESTAMOS + "");
   }

   /**
    * Almecena en la persistencia la posicion del menu de seguros.
    */
   public static void storeSegurosPosition() {
      CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("SEGUROS_POSITION", SEGUROS + "");
   }

   /**
    * Almecena en la persistencia la posicion del menu de tarjetas.
    */
   public static void storeTarjetasPosition() {
      CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("TARJETAS_POSITION", TARJETAS + "");
   }

   /**
    * Almecena en la persistencia la posicion del menu de valores.
    */
   public static void storeValoresPosition() {
      CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("VALORES_POSITION", VALORES + "");
   }
}
