package com.zenrivan.e_correspondencia.listener;

import android.view.View;

/**
 * The signature-inbox shortcut of the search screen: a tap opens the enterprise signature inbox.
 */
public class SearchInboxClickListener implements View.OnClickListener {

    private final OnECorrespondenciaAdapterListener listener;

    public SearchInboxClickListener(OnECorrespondenciaAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.launchEnterpriseSignatureInbox();
    }
}
