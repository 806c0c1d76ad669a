/*
 * Callbacks the mailbox adapter fires for paging, pending documentation and signatures, metadata
 * checks, chat, the signature inbox and configuration loading; ECorrespondenciaFragment_Listado
 * implements each one by forwarding it to its host.
 */
package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

/**
 * What the mailbox list asks of the screen that shows it.
 */
public interface OnECorrespondenciaAdapterListener {
    void onPagination(String paginationUrl);

    void onDocumentacionPendienteClick(String documentacionPendienteUrl, String metadataId, int changedPosition);

    void onFirmaPendienteClick(String firmaPendientesUrl);

    void onMetadataValuesCheck(ECorrespondenciaViewHolder actualHolder, int actualHolderPosition, ECorrespondenciaAdapter adapter);

    void launchChat(String threadId);

    void launchEnterpriseSignatureInbox();

    void onLoadConfiguration();
}
