/*
 * Shows the generic upload error screen with a retry button, and its host activity must implement
 * OnSubidaGenericaErrorGenericoListener. On every resume it asks the host to hide its dialog after
 * a short delay and forwards retry clicks to the host.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.google.android.material.button.MaterialButton

class SubidaGenerica_ErrorGenericoFragment : Fragment() {
    var listener: OnSubidaGenericaErrorGenericoListener? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // If the host does not implement the listener, the failed cast is rethrown with a
            // message naming the activity.
            listener = activity as OnSubidaGenericaErrorGenericoListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnSubidaGenericaErrorGenericoListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subida_generica_error_generico, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The Handler is bound to the calling thread's looper, which here is the main thread, and
        // hideDialog runs 200 ms later; if the listener is null by then, nothing happens.
        Handler().postDelayed({ listener?.hideDialog() }, 200)

        // The click handler is set again on each resume, replacing the previous one, so retry
        // triggers one host call per click.
        requireView().findViewById<MaterialButton>(R.id.botonIntentar).setOnClickListener { listener?.OnReintentarClickListener()}
    }

    interface OnSubidaGenericaErrorGenericoListener{
        fun hideDialog()
        fun OnReintentarClickListener()
    }
}
