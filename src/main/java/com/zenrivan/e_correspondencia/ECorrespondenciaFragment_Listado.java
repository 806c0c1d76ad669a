/*
 * Hosts the mailbox list in a RecyclerView and forwards each adapter callback to the activity it
 * is attached to, which must implement OnECorrespondenciaListadoListener. The host drives the
 * screen. Once the view exists, the fragment calls onBusquedaInicial, and the host answers with
 * showCorrespondencia, showEmpty or showError. Those three calls toggle the list, error and empty
 * views so that only one of them is visible. showCorrespondencia swaps in a new adapter each time.
 * If the host then reports a notification hash, it scrolls to the matching letter.
 */
package com.zenrivan.e_correspondencia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaVO;

/**
 * The mailbox: pending signatures and documentation, then the letters, page by page. It asks the
 * host for the first search when it starts, and shows the list, an empty view or an error view
 * with a retry.
 */
public class ECorrespondenciaFragment_Listado extends Fragment implements OnECorrespondenciaAdapterListener {

    private RecyclerView listadoCorrespondencia;
    private RelativeLayout rlError, rlSinMensajes;
    /**
     * Stays null until the first showCorrespondencia call, so getAdapter can return null and
     * showNotificacionByHash checks for it before searching.
     */
    private ECorrespondenciaAdapter adapter;
    /**
     * Set in onAttach and used by the retry button, by the first search and by every forwarding
     * method, so all of them rely on the host having been cast successfully.
     */
    private OnECorrespondenciaListadoListener listener;

    public interface OnECorrespondenciaListadoListener {
        void onBusquedaInicial();

        String getHashABuscar();

        void onPagination(String paginationUrl, ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment);

        void onMetadataValuesCheck(ECorrespondenciaViewHolder actualHolder, int actualHolderPosition, ECorrespondenciaAdapter adapter);

        void onDocumentacionPendienteClick(String documentacionPendienteUrl, String metadataId, int changedPosition);

        void onFirmaPendienteClick(String firmaPendientesUrl);

        void launchChat(String login);

        void launchEnterpriseSignatureInbox();

        void onLoadConfiguration();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time with a message naming the host. A host lacking the
            // interface therefore crashes here instead of at its first callback.
            listener = (OnECorrespondenciaListadoListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar OnECorrespondenciaListadoListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecorrespondencia_listado, container, false);
        listadoCorrespondencia = view.findViewById(R.id.rv_correspondencia);
        listadoCorrespondencia.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlError = view.findViewById(R.id.rl_error);
        rlSinMensajes = view.findViewById(R.id.rl_sin_mensajes);
        // Retry from the error view repeats the same initial search that onViewCreated makes, so
        // the host's answer again picks which view is shown.
        view.findViewById(R.id.tv_reintentar).setOnClickListener(v -> listener.onBusquedaInicial());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound in onCreateView, which runs before this. A host that answers the
        // search straight away can therefore call the show methods without finding null views.
        listener.onBusquedaInicial();
    }

    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    public void showCorrespondencia(ECorrespondenciaVO correspondencia) {
        // Each result builds a fresh adapter with this fragment as its listener and replaces the
        // previous one; getAdapter returns this new instance afterwards.
        adapter = new ECorrespondenciaAdapter(getActivity(), correspondencia, true, false, this);
        listadoCorrespondencia.setAdapter(adapter);
        listadoCorrespondencia.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
        // The hash lookup runs only after setAdapter, so it searches the list just shown. A null
        // or empty hash skips scrolling.
        String hash = listener.getHashABuscar();
        if (hash != null && !hash.isEmpty()) {
            showNotificacionByHash(hash);
        }
    }

    /**
     * Hides the list and the error view so that the empty-mailbox view is the only one visible.
     */
    public void showEmpty() {
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and the empty view so that only the error view, with its retry button, is
     * visible.
     */
    public void showError() {
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    public void gotoTop() {
        listadoCorrespondencia.scrollToPosition(0);
    }

    /**
     * Scrolls to the letter with that notification hash, once it is in the list.
     */
    public void showNotificacionByHash(String hash) {
        // Returns without scrolling when no list has been shown yet or the adapter holds no list.
        if (adapter == null || adapter.getListado() == null) {
            return;
        }
        // Linear scan in which the first match wins and case is ignored. For example, hash "ab12"
        // matches a letter whose notifHashID is "AB12" at index 3, giving scrollToPosition(3). A
        // letter with a null hash never matches, and no match leaves the scroll position as it
        // was.
        for (int i = 0; i < adapter.getListado().size(); i++) {
            DocumentoECorrespondenciaVO documento = adapter.getListado().get(i);
            if (hash.equalsIgnoreCase(documento.getNotifHashID())) {
                listadoCorrespondencia.scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void onPagination(String paginationUrl) {
        // The adapter supplies only the URL; the host also receives a null search object and this
        // fragment.
        listener.onPagination(paginationUrl, null, this);
    }

    @Override
    public void onDocumentacionPendienteClick(String documentacionPendienteUrl, String metadataId, int changedPosition) {
        listener.onDocumentacionPendienteClick(documentacionPendienteUrl, metadataId, changedPosition);
    }

    @Override
    public void onFirmaPendienteClick(String firmaPendientesUrl) {
        listener.onFirmaPendienteClick(firmaPendientesUrl);
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder actualHolder, int actualHolderPosition, ECorrespondenciaAdapter adapter) {
        listener.onMetadataValuesCheck(actualHolder, actualHolderPosition, adapter);
    }

    @Override
    public void launchChat(String threadId) {
        listener.launchChat(threadId);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        listener.launchEnterpriseSignatureInbox();
    }

    @Override
    public void onLoadConfiguration() {
        listener.onLoadConfiguration();
    }
}
