package com.braroto.login.maps.helpers;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braroto.login.R;
import com.braroto.login.maps.interfaces.MapProcessor;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.braroto.login.provider.LoginProvider;
import com.elroro.coreutils.CoreUtils;
import com.elroro.maps.FileRequest;
import com.elroro.nomasystems.util.NomaLog;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elroro.coreui.cardimages.VolleyImageSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Helper para realizar la carga/lectura de los datos de las oficinas.
 */
public class OficinasHelper {

    /** Log tag. */
    private static String LOG_TAG = OficinasHelper.class.getSimpleName();

    /** Contexto en el que se utiliza. */
    private Context padre;

    /** Procesador de las oficinas. */
    private MapProcessor processor;

    /** Entrada de fichero de oficinas. */
    private Cache.Entry entradaFichero;

    /**
     * May be null; both load methods check it before asking it for the offices url.
     */
    private final LoginProvider loginProvider;

    /**
     * The context is kept for the tasks, which open the local database with it and read the
     * not-found message from its resources after the background work ends.
     */
    public OficinasHelper(Context padre, MapProcessor processor, LoginProvider loginProvider) {
        this.setPadre(padre);
        this.setProcessor(processor);
        this.loginProvider = loginProvider;
    }

    /**
     * Carga las oficinas en una base de datos local.
     */
    public void cargarOficinasConPermiso() {
        // Se utiliza la cache de dónde están las oficinas y se evita conectar si no hace falta
        RequestQueue requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils.getApplicationContext());
        // The url is also the Volley cache key looked up below, so the request and the lookup must
        // use the same string.
        String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";
        FileRequest fileRequest = new FileRequest(url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                storeData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached only for a queued request, that is when there was no entry or an expired
                // one.
                NomaLog.error(getLogTag(), "Consulta_Oficinas ERROR Response:" + error.getMessage());

                // Proceeds only when a cache entry was found, even an expired one. The cached
                // bytes are not written here; the task runs on the local database as it already
                // is.
                if (getEntradaFichero() != null) {
                    // Hay datos en cache, vamos a procesar esos datos
                    new ProcesaOficinasTask(getPadre()).execute();
                }
            }
        });

        // Assigned before the request is queued so the error listener can see it. The field is
        // shared with cargarOficinaEspecifica, so a later call on the same helper replaces the
        // entry that a pending listener reads.
        setEntradaFichero(requestQueue.getCache().get(url));

        // Three cases: no entry means download; expired means download with the old entry as
        // fallback; fresh means the cached bytes are stored without any network call.
        if (getEntradaFichero() == null) {
            // No hay datos en cache
            requestQueue.add(fileRequest);
        } else {
            // Si disponemos de datos y además no están caducados vamos a procesar esos datos
            if (getEntradaFichero().isExpired()) {
                requestQueue.add(fileRequest);
            } else {
                // Los datos están frescos, los procesamos
                storeData(getEntradaFichero().data);
            }
        }
    }

    /**
     * Almacena en una base de datos los datos obtenidos por parte de la aplicación.
     *
     * @param data    flujo de bytes recibidos
     */
    private void storeData(byte[] data) {
        // Any failure here, including a folder or write error, is only logged. No task runs and
        // the processor is never called.
        try {
            NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");
            // The folder must exist before the stream opens. The result of mkdirs is only logged,
            // so a failed creation shows up as the open below throwing.
            File dstDatabasePath = new File(OficinaSQLiteHelper.getDatabaseFolder());
            if (!dstDatabasePath.exists()) {
                boolean isCreated = dstDatabasePath.mkdirs();
                NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ "
                        + dstDatabasePath.getAbsolutePath() + " ] [ " + isCreated + " ]");
            }

            // Se carga el archivo a disco para poder ser leido por el cursor
            FileOutputStream fos = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
            // The whole payload replaces the database file. The task starts only after close, so
            // it does not read a partly written file.
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            new ProcesaOficinasTask(getPadre()).execute();
        } catch (Exception e) {
            NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
        }
    }

    /**
     * Carga una oficina en una base de datos local.
     */
    public void cargarOficinaEspecifica(final String officeId) {
        // Same flow as cargarOficinasConPermiso. The downloaded file still holds every office;
        // filtering by officeId happens in the task.
        RequestQueue requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils.getApplicationContext());
        String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";
        FileRequest fileRequest = new FileRequest(url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                storeSpecificOfficeData(response, officeId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NomaLog.error(getLogTag(), "Consulta_Oficinas ERROR Response:" + error.getMessage());

                if (getEntradaFichero() != null) {
                    // Hay datos en cache, vamos a procesar eso datos
                    new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
                }
            }
        });

        setEntradaFichero(requestQueue.getCache().get(url));

        if (getEntradaFichero() == null) {
            // No hay datos en cache
            requestQueue.add(fileRequest);
        } else {
            // Si disponemos de datos y además no están caducados vamos a procesar esos datos
            if (getEntradaFichero().isExpired()) {
                requestQueue.add(fileRequest);
            } else {
                // Los datos están frescos, los procesamos
                storeSpecificOfficeData(getEntradaFichero().data, officeId);
            }
        }
    }

    /**
     * Almacena en una base de datos los datos de una oficina obtenidos por parte de la API.
     *
     * @param data    flujo de bytes recibidos
     */
    private void storeSpecificOfficeData(byte[] data, String codOficina) {
        try {
            NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");
            File dstDatabasePath = new File(OficinaSQLiteHelper.getDatabaseFolder());
            if (!dstDatabasePath.exists()) {
                boolean isCreated = dstDatabasePath.mkdirs();
                NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ "
                        + dstDatabasePath.getAbsolutePath() + " ] [ " + isCreated + " ]");
            }

            // Se carga el archivo a disco para poder ser leido por el cursor
            FileOutputStream fos = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
            try {
                fos.write(data);
                fos.flush();
            } finally {
                fos.close();
            }
            new ProcesaOficinaEspecificaTask(getPadre(), codOficina).execute();
        } catch (Exception e) {
            NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
        }
    }

    /**
     * Lista las oficinas contenidas en una base de datos local.
     */
    public void listarOficinas() {
        // Makes no network or cache check and lists whatever the local database already holds.
        new ProcesaOficinasTask(getPadre()).execute();
    }

    /**
     * Tarea para la carga de datos de las oficinas de manera asíncrona.
     */
    public class ProcesaOficinasTask extends AsyncTask<Void, Void, List<CentroSQLVO>> {

        /** Contexto. */
        private Context contexto;

        /**
         * Constructor.
         * @param contexto contexto
         */
        public ProcesaOficinasTask(Context contexto) {
            this.contexto = contexto;
        }

        /**
         * Runs off the main thread. Any exception yields null rather than a partial list.
         */
        @Override
        public List<CentroSQLVO> doInBackground(Void... voids) {
            List<CentroSQLVO> centroSQLVOList = null;
            try {
                OficinaSQLiteHelper dictionary = new OficinaSQLiteHelper(contexto);
                String language = CoreUtils.getLocale();

                centroSQLVOList = dictionary.getAllCentros(language);
            } catch (Exception e) {
                NomaLog.error(getLogTag(), "Error descargando oficinas en background", e);
            }
            return centroSQLVOList;
        }

        /**
         * Runs on the main thread. Null (a failed read) shows the not-found message, while an
         * empty list is still handed to the processor.
         */
        @Override
        public void onPostExecute(List<CentroSQLVO> centros) {
            if (centros != null) {
                getProcessor().procesarCajeros(centros);
            } else {
                Toast.makeText(contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tarea para la carga de datos de una oficina de manera asíncrona.
     */
    public class ProcesaOficinaEspecificaTask extends AsyncTask<Void, Void, List<CentroSQLVO>> {

        /** Contexto. */
        private Context contexto;

        private String officeId;

        /**
         * Constructor.
         *
         * @param contexto contexto
         * @param officeId identificador de la oficina
         */
        public ProcesaOficinaEspecificaTask(Context contexto, String officeId) {
            this.contexto = contexto;
            this.officeId = officeId;
        }

        /**
         * Same contract as the full listing, but the query is limited to officeId in the current
         * locale.
         */
        @Override
        public List<CentroSQLVO> doInBackground(Void... voids) {
            List<CentroSQLVO> centroSQLVOList = null;
            try {
                OficinaSQLiteHelper dictionary = new OficinaSQLiteHelper(contexto);
                String language = CoreUtils.getLocale();

                centroSQLVOList = dictionary.getCentro(officeId, language);
            } catch (Exception e) {
                NomaLog.error(getLogTag(), "Error descargando oficinas en background", e);
            }
            return centroSQLVOList;
        }

        @Override
        public void onPostExecute(List<CentroSQLVO> centros) {
            if (centros != null) {
                getProcessor().procesarCajeros(centros);
            } else {
                Toast.makeText(contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Setter.
     *
     * @param padre the padre to set
     */
    public void setPadre(Context padre) {
        this.padre = padre;
    }

    /**
     * Getter.
     *
     * @return the padre
     */
    public Context getPadre() {
        return padre;
    }

    /**
     * Getter.
     *
     * @return the processor
     */
    public MapProcessor getProcessor() {
        return processor;
    }

    /**
     * Setter.
     *
     * @param processor the processor to set
     */
    public void setProcessor(MapProcessor processor) {
        this.processor = processor;
    }

    /**
     * Getter.
     *
     * @return the entradaFichero
     */
    public Cache.Entry getEntradaFichero() {
        return entradaFichero;
    }

    /**
     * Setter.
     *
     * @param entradaFichero the entradaFichero to set
     */
    public void setEntradaFichero(Cache.Entry entradaFichero) {
        this.entradaFichero = entradaFichero;
    }

    /**
     * Static so the anonymous listeners and the inner tasks share the outer tag.
     */
    public static String getLogTag() {
        return LOG_TAG;
    }
}
