package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

/**
 * A mailbox row was tapped.
 */
public interface AdapterClickListener {
    void onItemClick(ECorrespondenciaViewHolder holder, int position);
}
