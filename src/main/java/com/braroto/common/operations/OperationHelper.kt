/*
 * Builds the action tiles shown for a card, each made of an icon, a background drawable, a title
 * and an Intent from IntentHelper. A tile is skipped when its code is in the card's hidden list
 * (ocultas) or, if an overview is given, in the overview's hidden operations; a null overview
 * hides nothing beyond the card's own list. The companion holds these operation codes and a fixed
 * list of card codes. Tiles are always added in this order: in-bank transfer, payment method,
 * deposits, activation.
 */
package com.braroto.common.operations

import android.content.Context
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.widgets.operations.OperationModel
import androidx.core.content.ContextCompat

/**
 * ctx supplies drawables, strings and intents; overview is optional and only adds extra hidden
 * codes.
 */
class OperationHelper(val ctx: Context, val overview: OverviewModel?){

	companion object{
		//Tipos de operaciones para el modelo
		const val ACC_RECEIPT_PAYMENTS = "PagoRecibos"
		const val ACC_OPT_TRANSFERS = "Transferencias"
		const val ACC_WALLET_TOP_UP = "RecargaTJMonedero"
		const val ACC_OPT_IN_BANK_TRANSFERS = "Traspasos"
		const val ACC_PHONE_TOP_UP = "RecargaMoviles"
		const val ACC_MOVEMENTS = "UltimosMovimientos"
		const val ACC_OTEES = "AltaOTEE"
		const val ACC_MOBILE_PAYMENTS = "PagoMoviles"
		const val ACC_CHECK_DEBIT = "ConsultaDomiciliaciones"

		//Tipos de acciones para tarjetas (cards)
		const val CARD_MOVEMENTS = "UltimosMovimientos"
		const val CARD_COMPRAS_ESPECIALES_MOVIMIENTOS = "ComprasEspecialesMovimientos"
		const val CARD_COMPRAS_ESPECIALES_ALTAS = "ComprasEspecialesAltas"
		const val CARD_COMPRAS_ESPECIALES_CONSULTAS = "ComprasEspecialesConsultas"
		const val CARD_TJ_VIRTUAL_NUEVA_TARJETA = "TjVirtualAltaTarjeta"
		const val CARD_TJ_VIRTUAL_LISTA_TARJETAS = "TjVirtualListaTarjetas"
		const val CARD_PETICION_PIN_TARJETA = "PeticionPinTarjeta"
		const val CARD_ACTIVACION_TARJETA = "ActivacionTarjeta"
		const val CARD_MODALIDAD_DE_PAGO = "ModalidadDePago"
		const val CARD_MODALIDAD_PAGO = "ModalidadPago" //Esta ultima para saber si esta en los ocultos
		const val CARD_LIMITE_EN_CAJEROS = "LimiteEnCajeros"
		/**
		 * These match ACC_WALLET_TOP_UP and ACC_OPT_IN_BANK_TRANSFERS, and CARD_MOVEMENTS matches
		 * ACC_MOVEMENTS, so one code string serves both the card and the overview lists.
		 */
		const val CARD_WALLET_TOP_UP = "RecargaTJMonedero"
		const val CARD_TRASPASOS = "Traspasos"

		/**
		 * Returns a new list holding all thirteen card codes on every call, including both payment
		 * method spellings.
		 */
		fun getCardOperationsToHide(): List<String>{
			val ops = ArrayList<String>()

			ops.add(OperationHelper.CARD_MOVEMENTS)
			ops.add(OperationHelper.CARD_COMPRAS_ESPECIALES_MOVIMIENTOS)
			ops.add(OperationHelper.CARD_COMPRAS_ESPECIALES_CONSULTAS)
			ops.add(OperationHelper.CARD_COMPRAS_ESPECIALES_ALTAS)
			ops.add(OperationHelper.CARD_TJ_VIRTUAL_NUEVA_TARJETA)
			ops.add(OperationHelper.CARD_TJ_VIRTUAL_LISTA_TARJETAS)
			ops.add(OperationHelper.CARD_PETICION_PIN_TARJETA)
			ops.add(OperationHelper.CARD_ACTIVACION_TARJETA)
			ops.add(OperationHelper.CARD_MODALIDAD_PAGO)
			ops.add(OperationHelper.CARD_MODALIDAD_DE_PAGO)
			ops.add(OperationHelper.CARD_LIMITE_EN_CAJEROS)
			ops.add(OperationHelper.CARD_WALLET_TOP_UP)
			ops.add(OperationHelper.CARD_TRASPASOS)

			return ops
		}
	}

	/**
	 * Example: ocultas holding only ModalidadPago with a null overview gives transfer and
	 * activation, plus deposits if an IBAN exists. The result is empty only when every check
	 * fails.
	 */
	fun getCardOperations(card: CardModel): List<OperationModel>{
		val operations = ArrayList<OperationModel>()

		//Traspasos (Solo si no existen ocultas trapsados en cards u operaciones)
		if(!card.ocultas.contains(CARD_TRASPASOS) && !(overview != null && overview.params.operacionesOcultas.contains(ACC_OPT_IN_BANK_TRANSFERS))){
			// The event fires each time the list is built with this tile, not when the tile is
			// tapped.
			AnalyticsUtil.registerEvent("AccItemTarjetaAccionTraspaso")
			operations.add(OperationModel(R.drawable.operaciones_traspasos, ContextCompat.getDrawable(ctx, R.drawable.background_operation_in_bank_transfers), ctx.resources.getString(R.string.inbanktransfers_title), IntentHelper.inBankTransfersActivity(ctx, card, null, false)))
		}

		//Forma pago
		if(!card.ocultas.contains(CARD_MODALIDAD_DE_PAGO) && !card.ocultas.contains(CARD_MODALIDAD_PAGO) && !(overview != null && (overview.params.operacionesOcultas.contains(CARD_MODALIDAD_DE_PAGO) || overview.params.operacionesOcultas.contains(CARD_MODALIDAD_PAGO)))){
			AnalyticsUtil.registerEvent("AccItemTarjetaAccionFormaPago")
			// Either payment method spelling, in either hidden list, removes this tile.
			operations.add(OperationModel(R.drawable.operaciones_modalidad, ContextCompat.getDrawable(ctx, R.drawable.background_operation_payment_method), ctx.resources.getString(R.string.payment_method_title), IntentHelper.paymentMethodActivityIntent(ctx, card)))
		}

		//Deposits
		if(card.iban_tarjeta != null){
			// Depends only on the card having an IBAN, with no hidden-list check and no analytics
			// event.
			operations.add(OperationModel(R.drawable.operaciones_transferencias, ContextCompat.getDrawable(ctx, R.drawable.background_operation_transfers), ctx.resources.getString(R.string.deposits_title), IntentHelper.depositsIntent(ctx, card)))
		}

		//Activar
		if(!card.ocultas.contains(CARD_ACTIVACION_TARJETA) && !card.ocultas.contains(CARD_ACTIVACION_TARJETA) && !(overview != null && overview.params.operacionesOcultas.contains(CARD_ACTIVACION_TARJETA))){
			AnalyticsUtil.registerEvent("AccItemTarjetaAccionActivar")
			// Activation opens the PIN request intent with the card number and the flag set to
			// true.
			operations.add(OperationModel(R.drawable.operaciones_activar_tarjeta, ContextCompat.getDrawable(ctx, R.drawable.background_operation_activate_card), ctx.resources.getString(R.string.activate_card_title), IntentHelper.requestPinIntent(ctx, card.numeroTarjeta, true)))
		}

		// Returns a new list on each call, so callers may change it freely.
		return operations
	}
}
