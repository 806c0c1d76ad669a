package com.braroto.trusteer_library.listeners;

/**
 * Told how the risk evaluation command ended.
 */
public interface EvaluacionRiesgoListener {
    void onSuccess();

    void onError();
}
