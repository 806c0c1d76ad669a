package com.braroto.features.overview.viewmodels

import android.content.Intent
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.adapters.CardEventHandler
import com.braroto.features.cards.modelactions.CardTurnOnOffModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.modelactions.OverviewModelAction
import com.braroto.features.overview.models.OverviewModel
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.zenrivan.BuzonIntegrator
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaPendientesLeerModelAction
import java.util.Hashtable

/**
 * The card overview: loads the global position (PosicionGlobal, answered from the cache right
 * after login) and the mailbox's unread total, and turns the card rows' events into navigation events for OverviewActivity.
 */
class OverviewViewModel(private val permissionsProvider: PermissionsProvider) : BaseViewModel() {

    sealed class OverviewNavigation {
        object ShowCorrespondencia : OverviewNavigation()
        object ShowFingerprint : OverviewNavigation()
        object ShowNotifications : OverviewNavigation()
        object ShowFingerprintReinforcement : OverviewNavigation()
    }

    val om = MutableLiveData<OverviewModel>()
    val updatedCardIndex = MutableLiveData<Event<Int>>()
    val runIntentEvent = MutableLiveData<Event<Intent>>()
    val cardNavigationEvent = MutableLiveData<Event<CardNavigation>>()
    val launchCampanaInternaEvent = MutableLiveData<Event<String>>()
    val unreadECorrespondence = MutableLiveData<Int>()
    val noCardContact = MutableLiveData<Event<Boolean>>()
    val navigationAction = MutableLiveData<Event<OverviewNavigation>>()

    val cardEventHandler: CardEventHandler = object : CardEventHandler {
        override fun turnOnOff(compundButton: CompoundButton, card: CardModel, turnOn: Boolean) {
            // Only a user's press sends the request, not a checked state set by the binding.
            if (compundButton.isPressed) turnOnOffCard(card, turnOn)
        }

        override fun cardActivation(card: CardModel) = navigateToCard(CardNavigation.CARD_ACTIVATION, card)

        override fun moreOperations(card: CardModel) = navigateToCard(CardNavigation.CARD_MORE_OPERATIONS, card)

        override fun runOperation(operation: Intent) {
            runIntentEvent.value = Event(operation)
        }

        override fun movements(card: CardModel) = navigateToCard(CardNavigation.CARD_MOVEMENTS, card)
    }

    fun getOverview() {
        postLoading(true)
        OverviewModelAction(object : DefaultModelListener<OverviewModel>() {
            override fun onSuccessProcessData(result: OverviewModel?) {
                postLoading(false)
                result?.let { showOverview(it) }
            }

            override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                postLoading(false)
                errorHandling(actionShouldBeDone, pantalla = pantalla)
            }
        }).execute()
    }

    /** The "contact us" button of a customer with no cards. */
    fun contactNoCards() {
        noCardContact.value = Event(true)
    }

    /** The mailbox button of the overview. */
    fun goToCorrespondencia() {
        navigationAction.value = Event(OverviewNavigation.ShowCorrespondencia)
    }

    private fun showOverview(model: OverviewModel) {
        om.postValue(model)
        unreadECorrespondence.postValue(GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", Int::class.java) ?: -1)
        getUnreadECorrespondence()
        model.urlCampanaInterna?.takeIf { it.isNotEmpty() }?.let {
            launchCampanaInternaEvent.postValue(Event(it))
        }
        // offered once a login, not on each return to the overview
        if (GlobalCache.getInstance().overviewOffersChecked) return
        GlobalCache.getInstance().overviewOffersChecked = true
        when {
            !permissionsProvider.isOnboardingCompleted() && permissionsProvider.isFingerprintAvailable() ->
                navigationAction.postValue(Event(OverviewNavigation.ShowFingerprint))
            !permissionsProvider.isOnboardingCompleted() && !permissionsProvider.areNotificationsEnabled() ->
                navigationAction.postValue(Event(OverviewNavigation.ShowNotifications))
            // offered while the fingerprint is not set up (the offer closes itself once it is)
            permissionsProvider.shouldShowFingerprintDialog() && !permissionsProvider.isFingerprintConfigured() ->
                navigationAction.postValue(Event(OverviewNavigation.ShowFingerprintReinforcement))
        }
    }

    /** Asks the bank for the mailbox's unread total and stores it where the badge reads it. */
    private fun getUnreadECorrespondence() {
        ECorrespondenciaPendientesLeerModelAction(object : ResultWithObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // -1: the bank sent no number
                (result as Int).takeIf { it >= 0 }?.let {
                    BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(it)
                    unreadECorrespondence.postValue(it)
                }
            }

            // The badge keeps the count it had.
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {}
        }).execute()
    }

    private fun navigateToCard(action: String, card: CardModel) {
        val cards = om.value?.cards ?: return
        cardNavigationEvent.value = Event(CardNavigation(action, cards, cards.indexOf(card)))
    }

    private fun turnOnOffCard(card: CardModel, turnOn: Boolean) {
        CardTurnOnOffModelAction(card, turnOn, object : DefaultModelListener<CardModel>() {
            override fun onSuccessProcessData(result: CardModel?) {
                GlobalCache.getInstance().clearCache()
                updateCard(card)
            }

            override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                // The switch goes back to the card's state before the press.
                updateCard(card)
                errorHandling(actionShouldBeDone, pantalla = pantalla)
            }
        }).execute()
    }

    private fun updateCard(card: CardModel) {
        om.value?.cards?.indexOf(card)?.takeIf { it >= 0 }?.let {
            updatedCardIndex.postValue(Event(it))
        }
    }
}
