/*
 * Shows the result screen after an operation and lets the user leave it. newInstance stores the
 * OperationSuccessModel in the arguments Bundle. onViewCreated then hides the host toolbar and
 * wires both continue controls to actionFinish. It also fills the amount and destination from that
 * model, lets the details button open OperationDetailDialog, and finally starts the entrance
 * animations.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.fromHtml
import java.lang.reflect.Method

class OperationSuccessFragment : BaseFragment() {

    override var TAG: String? = "GenericTransfersSuccess"

    private fun actionFinish() {
        // Passes the CLEAR_TASK and NEW_TASK flags to the overview navigation, then finishes the
        // current activity.
        CoreUtils.navigation().overview(activity!!, mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    private fun setAnimation() {
        // Two separate Animation instances are loaded from the same resource because each keeps
        // its own start offset; the second starts 200 ms later, so the info block follows the
        // result block.
        val animationOne =
                AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        val animationTwo =
                AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        animationTwo.startOffset = 200


        requireView().findViewById<RelativeLayout>(R.id.rlResult).startAnimation(animationOne)
        requireView().findViewById<RelativeLayout>(R.id.rlInfo).startAnimation(animationTwo)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_operation_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // We disable the toolbar show/hide animation through reflection

        try {
            if (activity is BaseActivity) {
                val actionBarInstance = (activity as BaseActivity).supportActionBar
                val clazz: Class<*>? = actionBarInstance?.javaClass
                clazz?.let {
                    // The method is looked up only on the action bar's runtime class; if it is not
                    // declared there or the call throws, the exception is ignored and hide runs
                    // with the animation setting unchanged.
                    val method: Method = it.getDeclaredMethod("setShowHideAnimationEnabled", Boolean::class.java)
                    method.invoke((activity as BaseActivity).supportActionBar, false)
                }
            }
        } catch (e: Exception) {
        }

        // We hide the toolbar
        val toolbar = (activity as BaseActivity).supportActionBar
        if (toolbar != null) {
            toolbar.hide()
        }

        // We set the button text
        view.findViewById<TextView>(R.id.btFlatButton).apply { text = getString(R.string.action_end) }

        requireView().findViewById<ImageView>(R.id.btnContinueTop).setOnClickListener { actionFinish() }

        requireView().findViewById<View>(R.id.btnContinue).setOnClickListener { actionFinish() }

        // Without arguments the amount, destination and details button are left as inflated; with
        // them, the model must be stored under OPERATION_SUCCES_MODEL, because the cast is not
        // nullable.
        val isSend = arguments
        if (isSend != null) {
            val operationSuccessModel =  isSend.getSerializable(OPERATION_SUCCES_MODEL) as OperationSuccessModel
            requireView().findViewById<TextView>(R.id.tvQuantity).text = CurrencyUtils.formatCurrency(operationSuccessModel.importe_centimos,operationSuccessModel.source.moneda_host)
            // The destination is inserted into the format resource and the result goes through
            // fromHtml, so the resource text can carry markup.
            requireView().findViewById<TextView>(R.id.tvDestination).text = getString(R.string.operation_finished_sent_to, operationSuccessModel.destination).fromHtml()
            requireView().findViewById<Button>(R.id.btnDetails).apply {
                setOnClickListener {
                    // Each tap builds a new dialog from the same model, so its rows are rebuilt
                    // every time.
                    OperationDetailDialog(view.context, operationSuccessModel).show()
                }
            }
        }

        // Runs last, once the views are filled in; requireView is valid here because onViewCreated
        // already has a view.
        setAnimation()
    }

    companion object {

        const val OPERATION_SUCCES_MODEL = "operationSuccessModel"

        /**
         * Stores the model under the same key that onViewCreated reads it back from.
         */
        fun newInstance(
            operationSuccessModel: OperationSuccessModel
        ): OperationSuccessFragment {
            val fragment = OperationSuccessFragment()
            val args = Bundle()
            args.putSerializable(OPERATION_SUCCES_MODEL, operationSuccessModel)
            fragment.arguments = args
            return fragment
        }
    }

}
