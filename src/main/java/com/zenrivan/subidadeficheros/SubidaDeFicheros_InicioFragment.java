/*
 * Renders the wizard's introduction from the first entry of the host's screen list and hands the
 * COMENZAR tap back to the host, which must implement OnDetalleSubidaFicherosInicioListener. The
 * static mostrarPantalla is shared: the final and item fragments call it on their own views with
 * other entries of the same list.
 */
package com.zenrivan.subidadeficheros;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrivan.R;
import com.zenrivan.subidadeficheros.model.InfoPantallasObject;
import com.zenrivan.subidadeficheros.model.PantallaObject;
import com.zenrivan.vo.DetalleDocumentacionPendienteVO;

/**
 * First step of the document-upload wizard: shows the first screen of the list (icon, title,
 * text and the important points) and starts the upload with COMENZAR.
 */
public class SubidaDeFicheros_InicioFragment extends Fragment {

    private OnDetalleSubidaFicherosInicioListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnDetalleSubidaFicherosInicioListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " tiene que implementar OnDetalleSubidaFicherosInicioListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subidadeficheros_inicio, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = requireView();
        InfoPantallasObject info = listener.getInfoPantallasObject();
        // Runs on every resume and reads the host's data afresh each time; a null or empty list
        // leaves the inflated layout as it is.
        if (info != null && !info.getListaPantallas().isEmpty()) {
            mostrarPantalla(view, info.getListaPantallas().get(0));
        }
        // The listener is set again on every resume, replacing the previous one, so a tap reaches
        // the host only once.
        view.findViewById(R.id.subida_comenzar).setOnClickListener(v -> listener.onComenzarInicioClick());
    }

    /** Fills the views of a wizard screen that the layout has: icon, title, text and bullets. */
    static void mostrarPantalla(View view, PantallaObject pantalla) {
        // Each view is optional, so layouts lacking some of these ids are still filled with what
        // they have; the icon is also skipped when the screen defines none.
        ImageView icono = view.findViewById(R.id.subida_icono);
        if (icono != null && pantalla.getIcono() != null) {
            icono.setImageResource(pantalla.getIcono());
        }
        TextView titulo = view.findViewById(R.id.subida_titulo);
        if (titulo != null) {
            titulo.setText(pantalla.getTitulo());
        }
        TextView texto = view.findViewById(R.id.subida_texto);
        if (texto != null) {
            texto.setText(pantalla.getTextoPrincipal());
        }
        LinearLayout textos = view.findViewById(R.id.subida_textos);
        if (textos != null) {
            // Clearing first matters because onResume calls this again on the same view; without
            // it, a screen with two bullet lines resumed twice would show four.
            textos.removeAllViews();
            for (String linea : pantalla.getTextos()) {
                TextView item = new TextView(view.getContext());
                // The bullet prefix is added here, so each entry of the screen's texts is drawn as
                // its own TextView starting with "• ".
                item.setText("• " + linea);
                textos.addView(item);
            }
        }
    }

    public interface OnDetalleSubidaFicherosInicioListener {
        void onComenzarInicioClick();

        InfoPantallasObject getInfoPantallasObject();

        DetalleDocumentacionPendienteVO getDetallesDocumentacionPendiente();
    }
}
