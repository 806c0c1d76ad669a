/*
 * On each resume, asks the host, which must implement OnDetalleSubidaFicherosFinListener, for the
 * screen list and the last step's index. It renders that screen with the shared
 * SubidaDeFicheros_InicioFragment.mostrarPantalla helper. The finish button ends the hosting
 * activity.
 */
package com.zenrivan.subidadeficheros;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrivan.R;
import com.zenrivan.subidadeficheros.model.InfoPantallasObject;

/**
 * Final step of the document-upload wizard: shows the last screen of the list (what happens
 * with the documents sent) and closes the wizard.
 */
public class SubidaDeFicheros_FinFragment extends Fragment {

    private OnDetalleSubidaFicherosFinListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnDetalleSubidaFicherosFinListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " tiene que implementar OnDetalleSubidaFicherosFinListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subidadeficheros_fin, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = requireView();
        InfoPantallasObject info = listener.getInfoPantallasObject();
        Integer ultimo = listener.getLastStep();
        // Null values and out-of-range indexes are skipped and leave the layout's own content;
        // with three screens, for example, only indexes 0 to 2 are drawn.
        if (info != null && ultimo != null && ultimo >= 0 && ultimo < info.getListaPantallas().size()) {
            SubidaDeFicheros_InicioFragment.mostrarPantalla(view, info.getListaPantallas().get(ultimo));
        }
        // Finishing the activity closes the whole wizard, not just this step.
        view.findViewById(R.id.subida_finalizar).setOnClickListener(v -> requireActivity().finish());
    }

    public interface OnDetalleSubidaFicherosFinListener {
        Integer getLastStep();

        InfoPantallasObject getInfoPantallasObject();
    }
}
