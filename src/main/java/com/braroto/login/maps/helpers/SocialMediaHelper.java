package com.braroto.login.maps.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;
import com.braroto.login.maps.ToxoMapFragment;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.elroro.nomasystems.util.NomaLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Helper para compartir oficinas en redes sociales, llamar a oficinas y abrir rutas en mapas.
 *
 */
public class SocialMediaHelper {

    /**
     * Log tag.
     */
    private static String LOG_TAG = SocialMediaHelper.class.getSimpleName();

    /**
     * Fragment en que se representa.
     */
    private ToxoMapFragment padre;

    /**
     * Constructor.
     *
     * @param padre the padre
     */
    public SocialMediaHelper(ToxoMapFragment padre) {
        // All strings, package queries and launches go through this fragment and the activity
        // returned by its getmActivity().
        this.padre = padre;
    }

    /**
     * Lanza una llamda para realizar el contacto con el centro.
     *
     * @param item elemento de la oficina en el mapa
     */
    public void dialOffice(OficinaClusterItem item) {
        // The number comes straight from the office data; dialNumber checks for a handler before
        // launching.
        dialNumber(item.getCentro().getPhone());
    }

    /**
     * Lanza una llamada para realizar el contacto con una oficina PM.
     */
    public void dialPmOffice() {
        dialNumber(padre.getString(R.string.messages_TelefonoCitaOficinaPM));
    }

    /**
     * Abre el marcador telefónico con el número indicado.
     *
     * @param phoneNumber número de telefono
     */
    private void dialNumber(String phoneNumber) {
        // This is checked with the real number first. The catch still covers the handler
        // disappearing between the check and the launch, and both paths show the same message.
        if (isDialAvailable(phoneNumber)) {
            NomaLog.debug(LOG_TAG, "Dialing [ " + phoneNumber + " ]");
            try {
                String uriDial = "tel:" + phoneNumber;
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(uriDial));
                padre.startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                NomaLog.warning(LOG_TAG, "ActivityNotFoundException - No hay teléfono en el terminal");
                String messageNoDial = padre.getString(R.string.toxo_maps_dial_no_disponible);
                Toast.makeText(padre.getmActivity(), messageNoDial, Toast.LENGTH_LONG).show();
            }
        } else {
            NomaLog.warning(LOG_TAG, "Dial is not available - No se puede lanzar la llamada");
            String messageNoDial = padre.getString(R.string.toxo_maps_dial_no_disponible);
            Toast.makeText(padre.getmActivity(), messageNoDial, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Método que superpone la información necesaria para realizar la consulta de rutas.
     *
     * @param item Punto de interés
     * @param dirflg tipo de ruta, o null
     */
    public void openInMaps(OficinaClusterItem item, String dirflg) {

        String saddr;
        String daddr;
        // Without an office position nothing happens and no message is shown.
        if (item.getPosition() != null) {
            if (padre.getMyPosition() != null) {
                saddr = padre.getMyPosition().getLatitude() + "," + padre.getMyPosition().getLongitude();
            } else {
                // With no known own position, the origin falls back to "0,0".
                saddr = "0,0";
            }

            daddr = item.getName();
            try {
                daddr = URLEncoder.encode(item.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                NomaLog.warning(LOG_TAG, "Error coding [ " + daddr + " ] as UTF-8", e);
            }
            // The destination sent is the office's coordinates in "latitude,longitude" form, e.g.
            // "42.88,-8.54".
            daddr = item.getPosition().latitude + "," + item.getPosition().longitude;

            String url = "http://maps.google.com/maps?saddr="+saddr+"&daddr=" + daddr;
            // The route type is appended as given, and only when non-null.
            if (dirflg != null) {
                url += "&dirflg=" + dirflg;
            }
            NomaLog.debug(LOG_TAG, "Launching [ " + url + " ]");

            Uri gmmIntentUri = Uri.parse(url);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW);
            mapIntent.setData(gmmIntentUri);
            // Launches only if some app resolves the URL; otherwise it returns silently.
            if (mapIntent.resolveActivity(padre.getmActivity().getPackageManager()) != null) {
                padre.startActivity(mapIntent);
            }
        }
    }
    /**
     * Compartir información de la oficina con cualquier aplicación.
     *
     * @param item Punto de interés
     */
    public void publishOnMedia(OficinaClusterItem item) {
        // Unlike the Twitter and Facebook variants, no specific app is targeted, so the system
        // offers every app that accepts plain text.
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getSocialMediaText(item));
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, item.getCentro().getName());
        padre.startActivity(sendIntent);
    }
    /**
     * Compartir información de la oficina en las redes sociales de twitter.
     *
     * @param item Punto de interés
     */
    public void publishOnTwitter(OficinaClusterItem item) {
        Intent iTwitter = new Intent(android.content.Intent.ACTION_SEND);
        iTwitter.setType("text/plain");
        String socialMediaText = getSocialMediaText(item);
        NomaLog.debug(LOG_TAG, "Sharing in twitter " + socialMediaText);
        iTwitter.putExtra(Intent.EXTRA_TEXT, socialMediaText);

        // isTwitterAvailable pins iTwitter to the matching activity, so it must run before
        // startActivity.
        if (isTwitterAvailable(iTwitter)) {
            NomaLog.debug(LOG_TAG, "Launching twitter [ " + socialMediaText + " ]");
            padre.startActivity(iTwitter);
        } else {
            String errorMessage = padre.getString(R.string.toxo_maps_twitter_no_instalado);
            NomaLog.warning(LOG_TAG, errorMessage);
            Toast.makeText(padre.getmActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compartir información de la oficina en las redes sociales de facebook.
     *
     * @param item Punto de interés
     */
    public void publishOnFacebook(OficinaClusterItem item) {
        Intent iFacebook = new Intent(android.content.Intent.ACTION_SEND);
        iFacebook.setType("text/plain");
        String socialMediaText = getSocialMediaText(item);
        iFacebook.putExtra(Intent.EXTRA_TEXT, socialMediaText);
        iFacebook.putExtra(android.content.Intent.EXTRA_SUBJECT, item.getCentro().getName());
        // isFacebookAvailable pins the intent and sets its flags, so it must run before
        // startActivity.
        if (isFacebookAvailable(iFacebook)) {
            NomaLog.debug(LOG_TAG, "Launching facebook [ " + socialMediaText + " ]");
            padre.startActivity(iFacebook);
        } else {
            String errorMessage = padre.getString(R.string.toxo_maps_facebook_no_instalado);
            NomaLog.warning(LOG_TAG, errorMessage);
            Toast.makeText(padre.getmActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Obtiene el texto social de una oficina.
     *
     * @param item Punto de interés
     * @return texto que se compartirá
     */
    public String getSocialMediaText(OficinaClusterItem item) {
        // Example: code 123 and info prefix P give "123 - Name. Address. Opening. P123/", followed
        // by the params if there are any. Null text fields become "null" through
        // StringBuilder.append.
        CentroSQLVO centro = item.getCentro();
        String infoOficina = centro.getUrlInfoOficina();
        StringBuilder urlCompartirOficinaBuilder = new StringBuilder();

        urlCompartirOficinaBuilder.append(centro.getCodigo());
        urlCompartirOficinaBuilder.append(" - ");
        urlCompartirOficinaBuilder.append(centro.getName());
        urlCompartirOficinaBuilder.append(". ");
        urlCompartirOficinaBuilder.append(centro.getAddress());
        urlCompartirOficinaBuilder.append(". ");
        urlCompartirOficinaBuilder.append(centro.getOpening());
        urlCompartirOficinaBuilder.append(". ");
        // The code follows infoOficina with no separator, so infoOficina must already end with
        // whatever separator the code needs.
        urlCompartirOficinaBuilder.append(infoOficina);
        urlCompartirOficinaBuilder.append(centro.getCodigo());
        urlCompartirOficinaBuilder.append("/");
        if (centro.getParamsInfoOficina() != null) {
            urlCompartirOficinaBuilder.append(centro.getParamsInfoOficina());
        }

        return urlCompartirOficinaBuilder.toString();
    }
    /**
     * Indica si maps está disponible.
     *
     * @return maps está disponible
     */
    public boolean isMapsAvailable() {
        boolean isMapsAvailable = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Probes whether any app handles geo URIs. MATCH_DEFAULT_ONLY limits the result to
        // activities that startActivity could pick.
        intent.setData(Uri.parse("geo:0,0"));
        PackageManager manager = padre.getmActivity().getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos != null && infos.size() > 0) {
            isMapsAvailable = true;
        }

        NomaLog.debug(LOG_TAG, "Maps is available [ " + isMapsAvailable + " ]");

        return isMapsAvailable;
    }

    /**
     * Indica si la aplicación de marcación telefónica está disponible.
     *
     * @return disponible
     */
    public boolean isDialAvailable() {
        // Probes with a fixed number so callers can check before they have one; only whether a
        // dialer resolves matters.
        return isDialAvailable("600000000");
    }

    /**
     * Indica si la aplicación de marcación telefónica está disponible.
     *
     * @param phoneNumber número de teléfono
     * @return disponible
     */
    public boolean isDialAvailable(String phoneNumber) {
        boolean isDialAvailable = false;
        String uriDial = "tel:" + phoneNumber;
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(uriDial));
        PackageManager manager = padre.getmActivity().getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos != null && infos.size() > 0) {
            isDialAvailable = true;
        }

        NomaLog.debug(LOG_TAG, "Dial is available [ " + isDialAvailable + " ]");

        return isDialAvailable;
    }

    /**
     * Indica si la aplicación de twitter está disponible.
     *
     * @return disponible
     */
    public boolean isTwitterAvailable() {
        // The intent is thrown away, so this form is a pure check and the pinning done inside has
        // no lasting effect.
        Intent iTwitter = new Intent(android.content.Intent.ACTION_SEND);
        iTwitter.setType("text/plain");
        iTwitter.putExtra(Intent.EXTRA_TEXT, "");
        return isTwitterAvailable(iTwitter);
    }

    /**
     * Indica si la aplicación de twitter está disponible.
     *
     * @param iTwitter intent
     * @return disponible
     */
    public boolean isTwitterAvailable(Intent iTwitter) {
        // Side effect: the intent is pinned with setClassName to the first activity whose package
        // starts with "com.twitter.android", which skips the chooser. With no match, the intent is
        // left unchanged.
        boolean isTWIntentAvailable = false;
        PackageManager pManager = padre.getmActivity().getPackageManager();
        List<ResolveInfo> resolvedInfos = pManager.queryIntentActivities(iTwitter, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolvedInfos) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                iTwitter.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                isTWIntentAvailable = true;
                break;
            }
        }

        return isTWIntentAvailable;
    }

    /**
     * Indica si la aplicación de facebook está disponible.
     *
     * @return disponible
     */
    public boolean isFacebookAvailable() {
        // The intent is thrown away, so this form is a pure check and the flags and pinning set
        // inside have no lasting effect.
        Intent iFacebook = new Intent(android.content.Intent.ACTION_SEND);
        iFacebook.setType("text/plain");
        iFacebook.putExtra(Intent.EXTRA_TEXT, "");
        return isFacebookAvailable(iFacebook);
    }

    /**
     * Indica si la aplicación de facebook está disponible.
     *
     * @param iFacebook intent
     * @return disponible
     */
    public boolean isFacebookAvailable(Intent iFacebook) {
        boolean isFBIntentAvailable = false;
        PackageManager pManager = padre.getmActivity().getPackageManager();
        List<ResolveInfo> resolvedInfos = pManager.queryIntentActivities(iFacebook, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolvedInfos) {
            // Matches on the activity class name containing "facebook", not on the package. The
            // first match wins, and the intent also gets the launcher category and new-task flags
            // before it is pinned.
            if (resolveInfo.activityInfo.name.contains("facebook")) {
                iFacebook.addCategory(Intent.CATEGORY_LAUNCHER);
                iFacebook.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                iFacebook.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                isFBIntentAvailable = true;
                break;
            }
        }

        return isFBIntentAvailable;
    }

}
