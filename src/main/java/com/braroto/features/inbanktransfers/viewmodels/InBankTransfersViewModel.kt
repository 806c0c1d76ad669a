/*
 * Drives an in-bank transfer screen by keeping the request in LiveData, querying its commission,
 * then submitting the transfer, with every UI state exposed as LiveData. executePreTransfer shows
 * the transferring dialog and runs the commission query with dialogs on. On success, that dialog
 * is swapped for the confirmation dialog, after which executeTransferT submits the same request.
 * Listener callbacks update fields with postValue, which works from any thread, while direct calls
 * assign value.
 */
package com.braroto.features.inbanktransfers.viewmodels

import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.extensions.default
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.inbanktransfers.modelactions.ConsultaComisionTraspasosTModelAction
import com.braroto.features.inbanktransfers.modelactions.TraspasosTModelAction
import com.braroto.features.inbanktransfers.models.ConsultaComisionTraspasosCModel
import com.braroto.features.inbanktransfers.models.InBankTransferRequest
import com.braroto.features.inbanktransfers.models.TransferibleModel
import com.braroto.features.inbanktransfers.models.TraspasosCModel
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

import java.util.Hashtable

class InBankTransfersViewModel : BaseViewModel() {
    var inBankTransferRequest = MutableLiveData<InBankTransferRequest>()
    var comission = MutableLiveData<ConsultaComisionTraspasosCModel>()
    var refreshButtonStatus = MutableLiveData<Event<Boolean>>()
    var showComissionLayout = MutableLiveData<Boolean>()
    var showComissionLoading = MutableLiveData<Boolean>()
    var mailComission = MutableLiveData<String>()
    /**
     * Holds COMISSION_HELPER_SAVE or COMISSION_HELPER_DEFAULT, as chosen by comissionHelperFor.
     */
    var showComissionHelper = MutableLiveData<Int>()
    var showTransferingDialog = MutableLiveData<Event<Boolean>>()
    var showConfirmationDialog = MutableLiveData<Event<Boolean>>()
    var transferResult = MutableLiveData<TraspasosCModel>()
    var canSetDestination = MutableLiveData<Boolean>().default(true)

    companion object {
        const val COMISSION_HELPER_SAVE = 1
        const val COMISSION_HELPER_DEFAULT = 2
    }

    init {
        inBankTransferRequest.value = InBankTransferRequest()
        showComissionLayout.value = false
        showComissionLoading.value = false
        canSetDestination.value = true
    }

    fun btnEnabled(): Boolean {
        // A null request makes the button disabled.
        return inBankTransferRequest.value?.btnEnabled() ?: false
    }

    // When showDialogs is set, a successful query moves on to the confirmation dialog
    fun consultComissionT(showDialogs: Boolean = false) {
        // When the request cannot be consulted, nothing is shown and no listener runs.
        if (inBankTransferRequest.value?.canConsultComission() == true) {
            showComissionLayout.value = true
            showComissionLoading.value = true

            // The !! relies on the check above having just seen a non-null request.
            ConsultaComisionTraspasosTModelAction(
                inBankTransferRequest.value!!,
                object : DefaultModelListener<ConsultaComisionTraspasosCModel>() {
                    override fun onSuccessProcessData(result: ConsultaComisionTraspasosCModel?) {
                        comission.postValue(result)
                        showComissionHelper.postValue(comissionHelperFor(result))
                        showComissionLoading.postValue(false)

                        if (showDialogs) {
                            showTransferingDialog.postValue(Event(false))
                            showConfirmationDialog.postValue(Event(true))
                        }
                    }

                    override fun onErrorProcessData(
                        pantalla: Hashtable<*, *>,
                        actionShouldBeDone: ModelAction.Acciones
                    ) {
                        // In dialog mode the commission layout stays visible and only the dialogs
                        // close. In the quiet mode the layout is hidden and the stale commission
                        // is cleared so nothing outdated stays on screen.
                        if (showDialogs) {
                            showComissionLoading.postValue(false)
                            showTransferingDialog.postValue(Event(false))
                            errorHandling(actionShouldBeDone)
                        } else {
                            showComissionLayout.postValue(false)
                            comission.postValue(null)
                            errorHandling(actionShouldBeDone, true)
                        }
                    }
                }
            ).execute()
        }
    }

    fun executePreTransfer() {
        AnalyticsUtil.registerEvent("AccItemTarjetaAccionTraspasoConfirmar")
        showTransferingDialog.value = Event(true)
        consultComissionT(showDialogs = true)
    }

    fun executeTransferT() {
        showTransferingDialog.value = Event(true)
        // Uses whatever request the LiveData currently holds; init sets one, so !! only fails if
        // null was assigned later.
        TraspasosTModelAction(
            inBankTransferRequest.value!!,
            object : DefaultModelListener<TraspasosCModel>() {
                override fun onSuccessProcessData(result: TraspasosCModel?) {
                    transferResult.postValue(result)
                    showTransferingDialog.postValue(Event(false))
                    okHandling()
                }

                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>,
                    actionShouldBeDone: ModelAction.Acciones
                ) {
                    showTransferingDialog.postValue(Event(false))
                    errorHandling(actionShouldBeDone)
                }
            }
        ).execute()
    }

    fun refreshButtonStatus() {
        refreshButtonStatus.value = Event(true)
    }

    fun setComissionHelper() {
        // Recomputes the helper from the last commission received, so a null value yields
        // COMISSION_HELPER_DEFAULT.
        showComissionHelper.postValue(comissionHelperFor(comission.value))
    }

    private fun comissionHelperFor(model: ConsultaComisionTraspasosCModel?): Int {
        // The amount is compared as text, so "15,00" gives SAVE while "0", "0,00" or a null model
        // give DEFAULT. A form such as "0.00" is not matched and also gives SAVE.
        return if (model != null && model.importe != "0" && model.importe != "0,00") {
            COMISSION_HELPER_SAVE
        } else {
            COMISSION_HELPER_DEFAULT
        }
    }

    fun setMailComission(comission: String?) {
        // Builds "<commission> <coin>", for example "1,50" plus the origin's transferCoin. A null
        // commission or missing origin shows up as the text "null", and a non-null origin value
        // that is not a TransferibleModel makes the cast throw.
        mailComission.value =
            "$comission ${(inBankTransferRequest.value?.origen?.value as TransferibleModel?)?.transferCoin}"
    }
}
