package com.braroto.login.maps.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braroto.login.maps.vo.CentroSQLVO;
import com.elroro.coreutils.CoreUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Utilidad vía la cual acceder a la base de datos de oficinas
 **/
public class OficinaSQLiteHelper extends SQLiteOpenHelper  {

 	/** Nombre de la base de datos */
    private static final String DATABASE_FILE = "centros.sqlite";
    /**
     * Passed to SQLiteOpenHelper, but getWritableDatabase below opens centros.sqlite under
     * getDatabaseFolder instead, so that file must already exist; onCreate and onUpgrade stay
     * empty because this class builds no schema.
     */
    private static final String DATABASE_NAME = "centros";
    
    /** versión de la base de datos */
    private static final int DATABASE_VERSION = 1;
    
    /** Tabla en la DB SQL 1 */
    private final String TABLA_CENTROS = "Centro"; 
    
    /** Tabla en la DB SQL 2 */
    private final String TABLA_HORARIOS = "Hours";
    
    /** Tabla en la DB SQL 3 */
    private final String TABLA_URL = "Url"; 
    
	private SQLiteDatabase db;
    private Context ctx;

	public OficinaSQLiteHelper(Context contexto) {
		super(contexto, DATABASE_NAME, null, DATABASE_VERSION);
		// Opens and caches the connection at construction; it is null if the file cannot be
		// opened.
		db = this.getWritableDatabase();
		ctx = contexto;
	}

	/**
	 * La carpeta donde se guarda la base de datos.
	 */
	public static String getDatabaseFolder() {
		// Built from the application context, not the one given to the constructor: the app's own
		// databases folder (that of the user running it).
		return CoreUtils.getApplicationContext().getDatabasePath(DATABASE_FILE).getParent() + "/";
	}

	/**
	 * La ruta físicas al fichero de la base de datos (cuando se está en el directorio databases 
	 * de la propia aplicación).
	 */
	public static String getDatabasePath() {
		
		return getDatabaseFolder()+DATABASE_FILE;
	}
	//Métodos
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	
	  	 
	}
    
	/**
     * Cierra la base de datos conectada, incluida la conexión
     */
    @Override
    public synchronized void close() {
        if(db != null) {
        	db.close();
            db = null;
        }
        super.close();
    }
    
	/**
	 * Devuelve todos los centros, en el idioma predeterminado (sin ningún tipo de
	 * filtrado).
	 */
	public List<CentroSQLVO> getAllCentros() {
		// Default language is es_ES.
		return getAllCentros("es_ES");
	}
    
	/**
	 * Obtiene un centro con sus horarios.
	 * @param codigo codigo de la oficina
	 * @param lang idioma
	 */
	public List<CentroSQLVO> getCentro(String codigo, String lang) {		
	
		LinkedList<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

		// Inner joins: a centre appears only if its opening type has an Hours row in lang and a
		// Url row exists for that lang. The Url join is on lang alone, so several Url rows for one
		// lang repeat each centre; hence a List even for one code.
		String query = "SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening, " +
				" A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text, " +
				" C.url, C.campaign " +
				" FROM ( " + TABLA_CENTROS + " A JOIN " + TABLA_HORARIOS + " B " +
				" ON A.opening = B.type ) JOIN " + TABLA_URL + " C on B.lang = C.lang " +
				" where B.lang = ? AND A.codigo = ?" +
				" ORDER BY A.name";
		
		SQLiteDatabase con = getWritableDatabase();
		Cursor cursor = con.rawQuery(query, new String[]{lang, codigo});
		try {
			if (cursor.moveToFirst()) {
				do {
					CentroSQLVO centro = new CentroSQLVO();
					// Indexes follow the SELECT order; a new column means shifting them in both
					// queries.
					centro.setCodigo(cursor.getString(0));
					// lon and lat are read as text and parsed; a null or non-numeric value throws
					// and ends the whole read.
					centro.setLongitud(Float.valueOf(cursor.getString(1)));
					centro.setLatitud(Float.valueOf(cursor.getString(2)));
					centro.setAddress(cursor.getString(3));
					centro.setName(cursor.getString(4));
					centro.setOpening(cursor.getString(5));
					centro.setPhone(cursor.getString(6));
					centro.setPostCode(cursor.getString(7));
					centro.setTipo(cursor.getString(8));
					centro.setLocalidad(cursor.getString(9));
					centro.setProvicia(cursor.getString(10));
					centro.setPais(cursor.getString(11));
					centro.setOpeningString(cursor.getString(12));
					centro.setUrlInfoOficina(cursor.getString(13));
					centro.setParamsInfoOficina(cursor.getString(14));
					centros.add(centro);
				} while (cursor.moveToNext());
			}
		}
		finally {
			// When con is the cached db this closes it too; the next getWritableDatabase call
			// reopens because isOpen is then false.
			cursor.close();
			con.close();
		}
		return centros;
	}
    
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
    	try {
    		// Reuse the cached connection while it is open; otherwise a new one is opened on each
    		// call.
    		if(db!=null && db.isOpen()){
    			return db;
    		}
    		String fileBD=getDatabasePath();
    		// Flags lack CREATE_IF_NECESSARY, so a missing file throws here and is turned into a
    		// null return; callers need the file in place before querying.
    		return SQLiteDatabase.openDatabase(fileBD, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    	}
    	catch(Exception e) {
    		return null;
    	}
    }
    
	/**
	 * Petición de todos los centros con sus horarios (tiene que estar ordenados por nombre).
	 * @param lang idioma
	 */
	public List<CentroSQLVO> getAllCentros(String lang) {
		
		LinkedList<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

		String query = "SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening, " +
				" A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text, " +
				" C.url, C.campaign " +
				" FROM ( " + TABLA_CENTROS + " A JOIN " + TABLA_HORARIOS + " B " +
				" ON A.opening = B.type ) JOIN " + TABLA_URL + " C on B.lang = C.lang " +
				" where B.lang = ?" +
				" ORDER BY A.name";
		
		SQLiteDatabase con = getWritableDatabase();
		Cursor cursor = con.rawQuery(query, new String[]{lang});
		try {
			if (cursor.moveToFirst()) {
				do {
					CentroSQLVO centro = new CentroSQLVO();
					centro.setCodigo(cursor.getString(0));
					centro.setLongitud(Float.valueOf(cursor.getString(1)));
					centro.setLatitud(Float.valueOf(cursor.getString(2)));
					centro.setAddress(cursor.getString(3));
					centro.setName(cursor.getString(4));
					centro.setOpening(cursor.getString(5));
					centro.setPhone(cursor.getString(6));
					centro.setPostCode(cursor.getString(7));
					centro.setTipo(cursor.getString(8));
					centro.setLocalidad(cursor.getString(9));
					centro.setProvicia(cursor.getString(10));
					centro.setPais(cursor.getString(11));
					centro.setOpeningString(cursor.getString(12));
					centro.setUrlInfoOficina(cursor.getString(13));
					centro.setParamsInfoOficina(cursor.getString(14));
					centros.add(centro);
				} while (cursor.moveToNext());
			}
		}
		finally {
			cursor.close();
			con.close();
		}
		return centros;
	}
}
