/*
 * Downloads a URL into a file under the app's external Documents folder on an AsyncTask, then
 * either passes the file's Uri to a caller callback or opens it in a PDF viewer.
 * downloadAndShowFile and downloadAndReturnFile each build a DownloadFile holding one kind of
 * callback and execute it with the URL and file name. onPreExecute reports the start,
 * doInBackground creates the file and runs the blocking downloadFile copy, and onPostExecute calls
 * showResult on the UI thread. The fields file and success carry the outcome from the background
 * step to showResult.
 */
package com.elroro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("WeakerAccess")
public class FileDownloader {

	public static final int REQUEST_CODE_ASK_SHOW_PDF = 3;

	/**
	 * Progress listener: downloadStarted fires before the background work, and downloadFinished
	 * fires afterwards with the outcome, on failure too.
	 */
	public interface FileDownloaderCallback {
		void downloadStarted();
		void downloadFinished(
				boolean success
		);
	}

	/**
	 * Receives the Uri of the saved file; when it is set, showResult calls it instead of launching
	 * a viewer.
	 */
	public interface FileDownloaderReturnFileCallback {
		void downloadFileFinished(
				Uri uri
		);
	}

	/**
	 * The String parameters are the URL and then the file name; the String result is always null,
	 * so the outcome travels in the file and success fields.
	 */
	public static class DownloadFile extends AsyncTask<String, String, String> {

		public Context context;
		public FileDownloaderReturnFileCallback returnFileCallback;
		public FileDownloaderCallback callback;
		public File file;
		public boolean success;

		public DownloadFile(
				Context context,
				FileDownloaderCallback callback,
				FileDownloaderReturnFileCallback returnFileCallback
		) {
			this.context = context;
			this.callback = callback;
			this.returnFileCallback = returnFileCallback;
		}

		/**
		 * Called from onPostExecute on the UI thread; downloadFinished is always reported first,
		 * and a failed download stops there.
		 */
		public void showResult() {
			if (callback != null) {
				callback.downloadFinished(
						success
				);
			}
			if (success) {
				Uri uri;
				if (android.os.Build.VERSION.SDK_INT < 24) {
					uri = Uri.fromFile(file);
				} else {
					uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
				}

				if (returnFileCallback != null) {
					returnFileCallback.downloadFileFinished(uri);
				} else {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uri,
								"application/pdf");
						// setFlags replaces any earlier flags, so the read grant has to be added
						// after it; the grant lets the viewer open the FileProvider Uri.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						context.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(context,
								context.getString(R.string.error_aplicacion_pdf),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}


		@Override
		public String doInBackground(String... f_url) {

			// Exactly two arguments are expected; fewer throw ArrayIndexOutOfBoundsException.
			String url = f_url[0];
			String fileName = f_url[1];
			//Ruta donde guardar el PDF. Direc.Documentos
			String path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString();
			file = new File(path, fileName);
			// The file name may contain subfolders, so the parent folders are created first.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// A failure here is only logged; the download is still attempted and FileOutputStream
			// then creates the file or fails.
			try {
				file.createNewFile();
			} catch (IOException e) {
				NomaLog.error("DownloadFile", "Error descargando fichero pdf", e);
			}
			success = downloadFile(url, file);
			return null;
		}

		@Override
		public void onPreExecute() {
			if (callback != null) {
				callback.downloadStarted();
			}
		}

		@Override
		public void onPostExecute(String unused) {
			showResult();
		}
	}

	public static void downloadAndShowFile(
			Context context,
			String url,
			String fileName,
			FileDownloaderCallback callback
	) {
		new DownloadFile(context, callback, null).execute(url, fileName);
	}

	public static void downloadAndReturnFile(
			Context context,
			String url,
			String fileName,
			FileDownloaderReturnFileCallback callback) {
		new DownloadFile(context, null, callback).execute(url, fileName);
	}

	/**
	 * Blocking copy, so it must run off the main thread. It returns true once the whole body is
	 * written and false, after logging, on any exception; an existing file is overwritten.
	 */
	public static boolean downloadFile(String url, File file) {
		try {
			URL pdf_url = new URL(url);
			HttpURLConnection conexion = (HttpURLConnection) pdf_url.openConnection();
			// Asks the server for an uncompressed body so the bytes written are the file as
			// served.
			conexion.setRequestProperty("Accept-Encoding", "identity");
			conexion.connect();
			try (InputStream input = conexion.getInputStream();
				 FileOutputStream output = new FileOutputStream(file)) {
				conexion.getContentLength();

				byte data[] = new byte[4096];
				int leido;
				while ((leido = input.read(data)) > 0) {
					output.write(data, 0, leido);
				}
				output.close();
				return true;
			} finally {
				// The resources close before this finally block runs, so the connection is
				// released after both streams, on success or failure.
				conexion.disconnect();
			}
		} catch (Exception e) {
			NomaLog.error("FileDownloader", "Error descargando fichero pdf", e);
			// HTTP error responses also end up here, because getInputStream throws for them; the
			// file may already hold partial data.
			return false;
		}
	}
}
