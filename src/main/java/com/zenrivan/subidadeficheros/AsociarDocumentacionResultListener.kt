package com.zenrivan.subidadeficheros

import android.widget.Toast
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.zenrivan.R
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.vo.AsociarDocumentacionVO
import java.util.Hashtable

/**
 * Answer to the association of the uploaded documents: the result is kept in the activity.
 * With a listener (multiple upload) the listener is told how it went; without one (single
 * upload) success moves the wizard on to its final screen.
 */
internal class AsociarDocumentacionResultListener(
    private val activity: SubidaDeFicherosBaseActivity,
    private val listener: SubidaMultipleFinishListener?
) : ResultWithTitleAndObjectModelActionListener {

    override fun onSuccessProcessData(result: Any?) {
        activity.runOnUiThread {
            activity.stopWaiting()
            activity.asociarDocumentacionVO = result as AsociarDocumentacionVO
            if (listener != null) listener.onFinishListener(true) else activity.pulsadoNext()
        }
    }

    override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
        activity.runOnUiThread {
            activity.stopWaiting()
            if (!CoreUtils.isSessionReadyToRun(activity)) {
                activity.exitActivity()
            } else if (listener != null) {
                listener.onFinishListener(false)
            } else {
                Toast.makeText(activity, if (text.isNullOrEmpty()) activity.getString(R.string.subida_error_asociar) else text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
