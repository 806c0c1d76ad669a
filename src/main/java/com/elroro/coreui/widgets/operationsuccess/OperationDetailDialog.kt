/*
 * Builds and shows a detail dialog for a finished operation. The constructor inflates the layout,
 * logs a screen hit, wires the close icon to dismiss, and then calls setRecyclerView once. That
 * call turns the OperationSuccessModel into an ordered list of OperationDetailModel rows and only
 * afterwards hands the list to a new OperationDetailAdapter, so no change notifications are
 * needed.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils

class OperationDetailDialog(context: Context, private val operationSuccessModel: OperationSuccessModel) : AppCompatDialog(context, R.style.Braroto_NoActionBar) {

    private val llManager = LinearLayoutManager(context)

    private val operationDetailModelList = ArrayList<OperationDetailModel>()
    private var adapter: OperationDetailAdapter? = null

    /**
     * setContentView must run first, because every findViewById below, including those in
     * setRecyclerView, looks up views in this layout.
     */
    init {
        setContentView(R.layout.dialog_operation_detail)
        CoreUtils.analytics().registerScreenHit("GenericTransfersDetail")
        findViewById<ImageView>(R.id.ivClose)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        setRecyclerView()
    }

    /**
     * Row order is fixed: amount, source, destination, a separator, concept, optional beneficiary,
     * email and SMS rows, commission, and an optional proof row. A second call would append a
     * second copy of every row, so it runs only from init.
     */
    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvOperationDetails)?.apply {
            layoutManager = llManager
        }
        val sentHeader = context.getString(R.string.operation_detail_sent)
        // The amount is in cents and is formatted in the source account's currency, the same call
        // the success screen uses for its headline amount.
        val sentValue =
            CurrencyUtils.formatCurrency(operationSuccessModel.importe_centimos, operationSuccessModel.source.moneda_host)
        operationDetailModelList.add(OperationDetailModel(R.drawable.icon_detail_info_importe, sentHeader, sentValue))

        val sourceHeader = context.getString(R.string.operation_detail_source)
        val sourceValue = operationSuccessModel.source.alias

        operationDetailModelList.add(OperationDetailModel(R.drawable.ic_transfer_detail_source, sourceHeader, sourceValue))

        val destinationHeader = context.getString(R.string.operation_detail_destination)
        val destinationValue = operationSuccessModel.destination
        operationDetailModelList.add(OperationDetailModel(R.drawable.ic_transfer_detail_destination, destinationHeader, destinationValue))

        // Separator row: no icon, empty header and value, and the only row built with line = true.
        operationDetailModelList.add(
            OperationDetailModel(
                header = "",
                value = "", line = true
            )
        )

        val conceptHeader = context.getString(R.string.concept)
        val conceptValue = operationSuccessModel.concept;

        operationDetailModelList.add(OperationDetailModel(R.drawable.ic_transfer_detail_concept, conceptHeader, conceptValue))

        // The three optional contact rows are left out only when the field equals the empty
        // string; any other value, even one made of spaces, produces a row.
        if (operationSuccessModel.beneficiary != "") {
            val beneficiaryHeader = context.getString(R.string.operation_detail_beneficiary)
            val beneficiaryValue = operationSuccessModel.beneficiary
            operationDetailModelList.add(OperationDetailModel(R.drawable.ic_beneficiary, beneficiaryHeader, beneficiaryValue))
        }

        if (operationSuccessModel.notifyEmail != "") {
            val notifyEmailHeader = context.getString(R.string.operation_detail_notify_email)
            val notifyEmailValue = operationSuccessModel.notifyEmail
            operationDetailModelList.add(OperationDetailModel(R.drawable.ic_email, notifyEmailHeader, notifyEmailValue))
        }

        if (operationSuccessModel.notifySms != "") {
            val notifySmsHeader = context.getString(R.string.operation_detail_notify_sms)
            val notifySmsValue = operationSuccessModel.notifySms
            operationDetailModelList.add(OperationDetailModel(R.drawable.ic_phone, notifySmsHeader, notifySmsValue))
        }

        val comissionHeader = context.getString(R.string.comission)
        val comissionValue = operationSuccessModel.comission
        operationDetailModelList.add(OperationDetailModel(R.drawable.ic_transfer_detail_comission, comissionHeader, comissionValue))

        // Only an explicit true adds the proof row; false or null skip it, and so does a null
        // costeCorreo from the config provider.
        if (operationSuccessModel.proof == true) {
            val costeCorreo = CoreIntegrator.getConfigProvider().costeCorreo
            costeCorreo?.let {
                // The configured cost string is parsed into cents with the configured locale
                // format, formatted in the source currency and inserted into the proof text, which
                // fills the header while value stays empty.
                val proofValue = String.format(
                    context.getString(R.string.operation_detail_proof),
                    CurrencyUtils.formatCurrency(
                        CurrencyUtils.parseCentsFromString(it, CoreIntegrator.getConfigProvider().localeFormat),
                        operationSuccessModel.source.moneda_host
                    )
                )
                operationDetailModelList.add(OperationDetailModel(header = proofValue, value = ""))
            }


        }

        adapter = OperationDetailAdapter(operationDetailModelList)
        findViewById<RecyclerView>(R.id.rvOperationDetails)?.apply {
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@OperationDetailDialog.adapter
        }
    }

}
