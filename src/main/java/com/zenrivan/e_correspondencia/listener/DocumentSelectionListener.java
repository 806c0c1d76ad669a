package com.zenrivan.e_correspondencia.listener;

import com.elroro.vo.DocumentoExpedienteVO;

/**
 * A document of an expediente was chosen.
 */
public interface DocumentSelectionListener {
    void onViewItemSelected(DocumentoExpedienteVO documento);
}
