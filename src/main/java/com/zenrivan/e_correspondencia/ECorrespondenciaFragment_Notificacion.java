package com.zenrivan.e_correspondencia;

import androidx.fragment.app.Fragment;

/**
 * The mailbox's notification step. The activity keeps a slot for it, but no flow of the code
 * moves to that step, so it shows nothing of its own.
 */
public class ECorrespondenciaFragment_Notificacion extends Fragment {
}
