/*
 * Builds explicit Intents for the app's screens, plus one implicit ACTION_VIEW intent. Each
 * function returns a fresh Intent that the caller must start; the object holds no state between
 * calls. Most builders add FLAG_ACTIVITY_CLEAR_TOP, so an instance already on the back stack is
 * reused and the activities above it are finished. The provision and login builders also add
 * CLEAR_TASK. Extras are keyed by string literals, so renaming a key here must be matched wherever
 * the extra is read. The four permission builders differ only in the Permission they pass to
 * createReinforcementIntent.
 */
package com.braroto.core.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.CardsActivity
import com.braroto.features.cards.ChangeCardLimitActivity
import com.braroto.features.cards.LockCardActivity
import com.braroto.features.cards.RequestPinActivity
import com.braroto.features.cards.models.CardModel
import com.braroto.features.deposits.DepositsActivity
import com.braroto.features.inbanktransfers.InBankTransfersActivity
import com.braroto.features.inbanktransfers.models.TransferibleModel
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.paymentmethod.PaymentModalityActivity
import com.braroto.features.settings.about.AboutDetailActivity
import com.braroto.features.settings.about.AboutMenuActivity
import com.braroto.features.settings.about.GenericInfoActivity
import com.braroto.features.settings.contact.ContactActivity
import com.braroto.features.settings.personalize.PersonalizeMenuActivity
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.newdevice.NewDeviceActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.provision.presentation.activity.ProvisionActivity
import com.braroto.provision.presentation.activity.ProvisionSMSHelpActivity
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.Permission
import com.alnezo.presentation.ReinforcementPermissionsActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.elroro.coreui.errorhandling.OkErrorModel
import com.elroro.coreui.errorhandling.TimeOutActivity
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyTextSuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreutils.OpenForTests

import java.util.ArrayList
import java.util.Hashtable

@OpenForTests
object IntentHelper {

   fun aboutActivityIntent(context: Context) = Intent(context, AboutMenuActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun aboutDetailActivityIntent(context: Context) = Intent(context, AboutDetailActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * fromDeepLink defaults to true, so a caller outside a deep-link flow must pass false
    * explicitly. The same default applies to the fingerprint, location and notifications variants.
    */
   fun cameraReinforcementActivity(context: Context, fromDeepLink: Boolean = true) = createReinforcementIntent(context, Permission.CAMERA, fromDeepLink)

   fun cardsActivityIntent(context: Context, cardNavigation: CardNavigation) = Intent(context, CardsActivity::class.java).apply {
      // The CardNavigation value picks which part of the cards screen is shown, and it is always
      // written.
      putExtra("CardsActivity.CardNavigation", cardNavigation)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * The card is nullable but written unconditionally. A null card still creates the key, unlike
    * the let-guarded extras elsewhere in this object.
    */
   fun changeLimitCardIntent(context: Context, cardNum: CardModel?) = Intent(context, ChangeCardLimitActivity::class.java).apply {
      putExtra("ChangeLimitsCard.PARAM_CARD", cardNum)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun changePinActivityIntent(context: Context, requireSixDigits: Boolean = false) = Intent(context, ChangePinActivity::class.java).apply {
      // The flag is written only when true. For the default false the key is absent, so the reader
      // must treat a missing key as false.
      if (requireSixDigits) putExtra("ChangePinActivity.OptionalChangedParam", true)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun contactActivityIntent(context: Context) = Intent(context, ContactActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun depositsIntent(context: Context, card: CardModel) = Intent(context, DepositsActivity::class.java).apply {
      putExtra("DepositsActivity.PARAM_CARD", card)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * The extras are gathered into a Bundle and added in one putExtras call. HASH_MENSAJE is
    * skipped when hash is null, but IR_A_BUSQUEDA is always written, false by default.
    */
   fun eCorrespondenceActivity(context: Context, hash: String? = null, irABusqueda: Boolean = false) = Intent(context, ECorrespondenciaActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val bundle = Bundle()
      hash?.let { bundle.putString("HASH_MENSAJE", it) }
      bundle.putBoolean("IR_A_BUSQUEDA", irABusqueda)
      putExtras(bundle)
   }

   fun fingerprintReinforcementActivity(context: Context, fromDeepLink: Boolean = true) = createReinforcementIntent(context, Permission.FINGERPRINT, fromDeepLink)

   fun fingerprintSetupActivityIntent(context: Context) = Intent(context, FPSetupActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * This targets the same ChangePinActivity as changePinActivityIntent but under a different key.
    * The presence of ForcedChangedParam, carrying the current PIN digits as an ArrayList<Int>, is
    * what separates the forced flow from the optional one.
    */
   fun forceChangePinActivityIntent(context: Context, pin: ArrayList<Int>) = Intent(context, ChangePinActivity::class.java).apply {
      putExtra("ChangePinActivity.ForcedChangedParam", pin)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun genericInfoActivityIntent(context: Context) = Intent(context, GenericInfoActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }


   /**
    * AccountSource and InBankTransferRequest are added only when non-null. CanSetDestination is
    * always present and defaults to true, so the destination stays editable unless a caller passes
    * false.
    */
   fun inBankTransfersActivity(context: Context, accountSource: TransferibleModel? = null, inBankTransferBundle: Hashtable<*, *>? = null, canSetDestination: Boolean = true) = Intent(context, InBankTransfersActivity::class.java).apply {
      accountSource?.let { putExtra("AccountSource", it) }
      inBankTransferBundle?.let { putExtra("InBankTransferRequest", it) }
      putExtra("CanSetDestination", canSetDestination)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun locationReinforcementActivity(context: Context, fromDeepLink : Boolean = true) = createReinforcementIntent(context, Permission.LOCATION, fromDeepLink)

   fun lockCardIntent(context: Context, cardNum: CardModel?) = Intent(context, LockCardActivity::class.java).apply {
      putExtra("LockCardActivity.PARAM_CARD", cardNum)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * deepLink has no default and follows defaulted parameters. Callers must therefore name it, or
    * pass every argument positionally. A null link is simply not stored.
    */
   fun loginErrorActivity(context: Context, incorrectPin: Boolean = false, showHelp: Boolean = false, deepLink: Uri?) = Intent(context, LoginErrorActivity::class.java).apply {
      putExtra("INCORRECT_PIN", incorrectPin)
      putExtra("SHOW_HELP", showHelp)
      deepLink?.let { putExtra("DEEP_LINK", it) }
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun newDeviceActivityIntent(context: Context) = Intent(context, NewDeviceActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun notificationsReinforcementActivity(context: Context, fromDeepLink : Boolean = true) = createReinforcementIntent(context, Permission.NOTIFICATIONS, fromDeepLink)

   fun okActivity(context: Context, action: ModelAction.Acciones? = null, okErrorModel : OkErrorModel? = null): Intent {
      // The action becomes the success screen's final-action string. EXIT_ACTION and
      // PREVIOUS_SCREEN_ACTION map to FINISH, BASE_SCREEN_ACTION maps to OVERVIEW, and null or any
      // other action falls back to FINISH. For example, okActivity(ctx) with no arguments yields
      // FINISH.
      val actionStr = when (action) {
         ModelAction.Acciones.EXIT_ACTION,
         ModelAction.Acciones.PREVIOUS_SCREEN_ACTION ->
            "GenericSuccessActivity.FINAL_ACTION_FINISH"
         ModelAction.Acciones.BASE_SCREEN_ACTION -> "GenericSuccessActivity.FINAL_ACTION_OVERVIEW"
         else -> "GenericSuccessActivity.FINAL_ACTION_FINISH"
      }

      // The rows are shown in list order: title, check icon, then text. With a null okErrorModel
      // the title and text rows are still created, holding null values.
      val rowsList: ArrayList<Any> = arrayListOf(
         AnyTitleSuccessRow(okErrorModel?.title),
         AnyIconSuccessRow(R.drawable.ic_check_on),
         AnyTextSuccessRow(okErrorModel?.text))

      return Intent(context, GenericSuccessActivity::class.java).apply {
         putExtra("GenericSuccessActivity.PARAM_ROWS", rowsList)
         putExtra("GenericSuccessActivity.PARAM_FINAL_ACTION", actionStr)
         addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
   }

   /**
    * This is an implicit intent with no context, component or flags. It resolves to whichever
    * installed app handles the URI's scheme, so starting it can fail if none does.
    */
   fun openLink(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)

   /**
    * INDEX is always written, 0 by default. DEEP_LINK is added only when a link is given, matching
    * how the login builders forward a pending link.
    */
   fun overviewActivityIntent(context: Context, deepLink: Uri? = null, index: Int = 0) = Intent(context, OverviewActivity::class.java).apply {
      deepLink?.let {
         putExtra("DEEP_LINK", it)
      }
      putExtra("INDEX", index)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun paymentMethodActivityIntent(context: Context, cardNum: CardModel?) = Intent(context, PaymentModalityActivity::class.java).apply {
      // As with the other card builders, a null card is still written under PARAM_CARD.
      putExtra("PaymentModalityActivity.PARAM_CARD", cardNum)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun permissionsActivity(context: Context): Intent = Intent()

   fun personalizeMenuActivityIntent(context: Context) = Intent(context, PersonalizeMenuActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun pinRecoveryActivity(context: Context) = Intent(context, PinRecoveryActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun provisionActivityIntent(context: Context) = Intent(context, ProvisionActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // CLEAR_TASK is added alongside CLEAR_TOP, so starting provisioning clears the task's
      // existing activities rather than layering on top of them.
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
   }

   fun provisionSMSHelpActivityIntent(context: Context) = Intent(context, ProvisionSMSHelpActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * cardActivation is a nullable Boolean that defaults to false. The default therefore still
    * writes CARD_ACTIVATION=false, and only an explicit null omits the key. The card number is
    * written even when null.
    */
   fun requestPinIntent(context: Context, cardNum: String?, cardActivation: Boolean? = false) = Intent(context, RequestPinActivity::class.java).apply {
      putExtra("RequestPinActivity.PARAM_CARD_NUM", cardNum)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      cardActivation?.let {
         putExtra("CARD_ACTIVATION", it)
      }
   }
   fun securitySettingsActivityIntent(context: Context) = Intent(context, SecuritySettingsActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   fun startActivityIntent(context: Context,
                           deepLink: Uri? = null,
                           openLoginKeyboard: Boolean = false,
                           token: String? = null) = Intent(context, LoginCardActivity::class.java).apply {
      // OPEN_LOGIN_KEYBOARD is always present. DEEP_LINK and TOKEN are added only when non-null,
      // so the reader must handle their absence.
      putExtra("OPEN_LOGIN_KEYBOARD", openLoginKeyboard)
      deepLink?.let { putExtra("DEEP_LINK", it) }
      token?.let { putExtra("TOKEN", it) }

      // Both flags together clear the back stack before the login screen opens, the same pairing
      // used by provisionActivityIntent.
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
   }

   fun timeOutActivity(context: Context) = Intent(context, TimeOutActivity::class.java).apply {
      // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context, such as
      // the application context, where a timeout can be detected.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
   }

   /**
    * Unlike the screen builders, this adds no flags. The extras are chained because putExtra
    * returns the same Intent.
    */
   private fun createReinforcementIntent(context: Context, permission: Permission, fromDeepLink: Boolean): Intent {
      return Intent(context, ReinforcementPermissionsActivity::class.java)
            .putExtra("PERMISSION", permission)
            .putExtra("FROM_DEEPLINK",fromDeepLink)
   }
}
