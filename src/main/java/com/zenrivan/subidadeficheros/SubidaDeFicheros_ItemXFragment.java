package com.zenrivan.subidadeficheros;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zenrivan.R;
import com.zenrivan.subidadeficheros.model.InfoPantallasObject;
import com.zenrivan.subidadeficheros.model.PantallaObject;

/**
 * One item step of the document-upload wizard (front, back, payslip...): shows the screen of the
 * actual step (listaPantallas[actualStep - 1]), the photo taken or picked for it, and lets the
 * user take a photo, pick one from the gallery and continue once there is one.
 */
public class SubidaDeFicheros_ItemXFragment extends Fragment {

    private OnDetalleSubidaFicherosItemListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnDetalleSubidaFicherosItemListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " tiene que implementar OnDetalleSubidaFicherosItemListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subidadeficheros_item, container, false);
    }

    /** Runs again after the camera or the gallery returns, so the new photo shows. */
    @Override
    public void onResume() {
        super.onResume();
        View view = requireView();
        InfoPantallasObject info = listener.getInfoPantallasObject();
        int indice = listener.getActualStep() - 1;
        if (info == null || indice < 0 || indice >= info.getListaPantallas().size()) {
            return;
        }
        PantallaObject pantalla = info.getListaPantallas().get(indice);
        SubidaDeFicheros_InicioFragment.mostrarPantalla(view, pantalla);

        String ruta = pantalla.getImageFilePath();
        boolean hayImagen = ruta != null && !ruta.isEmpty() && new java.io.File(ruta).length() > 0;
        ImageView imagen = view.findViewById(R.id.subida_imagen);
        if (hayImagen) {
            imagen.setImageBitmap(BitmapFactory.decodeFile(ruta));
        } else if (pantalla.getIcono() != null) {
            imagen.setImageResource(pantalla.getIcono());
        }
        View continuar = view.findViewById(R.id.subida_continuar);
        continuar.setEnabled(hayImagen);

        view.findViewById(R.id.subida_camara).setOnClickListener(v -> listener.onCameraClick(pantalla.getTipo()));
        view.findViewById(R.id.subida_galeria).setOnClickListener(v -> listener.onGaleryClick(false));
        continuar.setOnClickListener(v -> listener.onContinuarItemXClick());
    }

    public interface OnDetalleSubidaFicherosItemListener {
        void onCameraClick(String ladoDNI);

        void onGaleryClick(boolean multiple);

        void onContinuarItemXClick();

        int getActualStep();

        InfoPantallasObject getInfoPantallasObject();

        /** The wizard's first step, the start screen (WizzardBaseActivity.firstStepValue). */
        default int getPasoInicial() {
            return 1;
        }

        /** The wizard's final screen (WizzardBaseActivity.nextRequestCode), shown by gotoStep. */
        default int getPasoFinal() {
            return 99;
        }
    }
}
