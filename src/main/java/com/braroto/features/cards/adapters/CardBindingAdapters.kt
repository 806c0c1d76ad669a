package com.braroto.features.cards.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText
import com.braroto.core.ui.widgets.customgauge.CustomGauge
import com.braroto.core.ui.widgets.piegraph.PieGraph
import com.braroto.core.ui.widgets.piegraph.PieSlice
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.ParamsModel
import com.braroto.features.paymentmethod.adapters.PercentageSpinnerAdapter
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.DateUtils
import java.text.SimpleDateFormat

/**
 * Contiene todos los BindingAdapters necesarios para crear
 * bindings que requieren código personalizado.
 */

object CardBindingAdapters {


    /**
     * Filtro para los EditText de tarjeta que deben meter
     * valores desde uno concreto hasta otro, por ejemplo de 1 a 12.
     */
    class InputFilterMinMax : InputFilter {
        private var min: Int
        private var max: Int

        constructor(min: Int, max: Int) {
            this.min = min
            this.max = max
        }

        constructor(min: String, max: String) {
            // Non-numeric bounds make parseInt throw NumberFormatException here.
            this.min = Integer.parseInt(min)
            this.max = Integer.parseInt(max)
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the existing text with the new characters in place of the
                // replaced range. Returning null accepts the edit; returning "" rejects it,
                // including when the text is not a number or overflows Int. An empty result is
                // accepted so the field can be cleared.
                val candidate = dest.toString().substring(0, dstart) +
                        source.subSequence(start, end) + dest.toString().substring(dend)
                if (candidate.isEmpty()) return null
                val input =
                    Integer.parseInt(candidate)
                if (isInRange(min, max, input))
                    return null
            } catch (nfe: NumberFormatException) {
            }

            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds may come in either order, so (12, 1) accepts the same 1..12 as (1, 12).
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Pinta el grafico con los valores que le toquen.
     */
    @BindingAdapter(value = ["graphValues"])
    @JvmStatic
    fun setGraphValues(pieGraph: PieGraph, tarjeta: CardModel) {
        // Inicializamos todo.
        pieGraph.removeSlices()
        val context = pieGraph.context
        val resources = context.resources
        // Density is truncated before scaling, so at a density of 2.625 the thickness is 2 * 20 =
        // 40 px.
        pieGraph.thickness = resources.displayMetrics.density.toInt() * 20
        pieGraph.slicePadding = 0f

        // la combinacion de paddingSlice 0 y un color blanco hace el truco...
        // .. aunque tambien hay que poner algun valor al primer slice para que lo acepte.
        var whiteSlice = parseValue("0,1")
        pieGraph.addSlice(getPieSlice(context, whiteSlice, android.R.color.white))

        // Metodo para parsear valores dado el formato de los mismos.
        val vencido = parseValue(tarjeta.importeVencido)
        val dispuesto = parseValue(tarjeta.importeDispuesto)
        val disponible = parseValue(tarjeta.importeDisponible)

        // Se va metiendo a medida que se hayan parseado bien.
        if (vencido > 0) {
            pieGraph.addSlice(getPieSlice(context, vencido, R.color.color_grafico_vencido))
        }
        if (dispuesto > 0) {
            pieGraph.addSlice(getPieSlice(context, dispuesto, R.color.color_grafico_dispuesto))
        }
        if (disponible > 0) {
            pieGraph.addSlice(getPieSlice(context, disponible, R.color.braroto_gray_light))
        }

        // Y ahora redibujamos el gráfico.
        pieGraph.invalidate()
    }

    /**
     * Crea un nuevo PieSlice con el valor y color pasados.
     * @param context - El contexto
     * @param value - El valor
     * @param resId - Un color (un resource-id en realidad)
     * @return PieSlice - La porción de pie.
     */
    private fun getPieSlice(context: Context, value: Float, resId: Int): PieSlice {
        val slice = PieSlice()
        slice.color = ContextCompat.getColor(context, resId)
        slice.value = value
        return slice
    }

    /**
     * Parsea un valor al usar DecimalFormat() había veces que no podía
     * parsearlo bien debido al valor que está en la cadena algunas veces y
     * como usamos [<milesImporte>.<decimalesImporte>] tenemos que hacer
     * estas transformaciones antes de hacer el gráfico. *** ojo, porque si
     * reemplaza primero las comas nos puede quitar decimales, así que hay
     * que hacerlo en el orden que ponemos ahora aquí, primero puntos y luego comas.
     * @param value - El valor a parsear.
     * @return Float - El valor parseado.
     */
    private fun parseValue(value: String?): Float =
        if (value != null && !value.equals("", ignoreCase = true)) {
            // Dots are taken as thousands separators and removed first, then the comma becomes the
            // decimal point: "1.234,56" gives "1234,56", then 1234.56. Swapping the order would
            // turn "1.234,56" into "1.234.56" and then "123456". Null or empty gives 0; any other
            // non-numeric text throws NumberFormatException.
            value.replace(".", "").replace(",", ".").toFloat()
        } else {
            0f
        }

    @BindingAdapter(value = ["iban"])
    @JvmStatic
    fun setIban(textView: TextView, iban: String?) {
        // A null IBAN shows the mock_iban string resource instead.
        textView.text = iban ?: textView.context.resources.getString(R.string.mock_iban)
    }

    /**
     * Muestra los iconos dependiendo de la unidad.
     */
    @BindingAdapter(value = ["mesesIcon"])
    @JvmStatic
    fun setMesesIcon(imageView: ImageView, unidad: String?) {
        // The comparison ignores case, and a null unit gets the amount icon.
        if (unidad.equals("Meses", true)) {
            //<editor-fold desc="icon meses">
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.ic_baseline_date_range_24px
                )
            )
            //</editor-fold>
        } else {
            //<editor-fold desc="importe">
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.ic_amount_focus
                )
            )
            //</editor-fold>
        }
    }

    /**
     * Llena el adapter del Spinner de porcentajes.
     */
    @BindingAdapter(value = ["spinnerAdapter"])
    @JvmStatic
    fun setSpinnerAdapter(spinnerPercentage: Spinner, selectedCardModality: CardModalityModel?) {
        //recupero la lista de porcentajes de la cache
        var listValuesPercentage: MutableList<String> = mutableListOf()
        listValuesPercentage.clear()

        if (selectedCardModality != null && selectedCardModality.unidad == "%") {
            // Falls back to the empty list when there are no cached params or no percentage list.
            // toMutableList copies the list, so inserting the prompt never changes the cached
            // params.
            listValuesPercentage = GlobalCache.getInstance()
                .get("CACHE_PARAMS", ParamsModel::class.java)
                ?.run {
                    porcentajesModalidadPagoTarjetas?.toMutableList()
                } ?: listValuesPercentage
            // The prompt always sits at position 0, so the adapter holds at least one item even
            // with no percentages.
            listValuesPercentage.add(0, spinnerPercentage.context.getString(R.string.select_percentage))


            val spinPercentageAdapter =
                PercentageSpinnerAdapter(spinnerPercentage.context, listValuesPercentage)
            spinnerPercentage.adapter = spinPercentageAdapter
        } else {
            spinnerPercentage.adapter = null
        }
    }

    /**
     * Muestra el texto del selector dependiendo del valor recibido
     */
    @BindingAdapter(value = ["paymentMethodTitle"])
    @JvmStatic
    fun setPaymentMethodTitle(paymentMethodTitle: TextView, description: String?) {

        //si la descripcion viene vacia
        if (description.isNullOrEmpty()) {
            // An empty or null description leaves the current title unchanged.
            return
        }

        //si tiene %
        if (description.contains("%")) {
            paymentMethodTitle.text = paymentMethodTitle.context.getString(R.string.title_porcentaje)
        } else {
            //si no tiene %
            paymentMethodTitle.text = paymentMethodTitle.context.getString(R.string.title_valor)
        }
    }

    /**
     * Muestra el texto del selector de valores
     */
    @BindingAdapter(value = ["valueText"])
    @JvmStatic
    fun setValueText(
        valueText: TextView,
        changePaymentModalityVM: PaymentModalityViewModel?
    ) {

        val valor = changePaymentModalityVM
            ?.changePaymentMethodRequest
            ?.value
            ?.valor
        if (valor.isNullOrEmpty()) {
            valueText.text = ""
            return
        }
        valueText.text = "$valor ${changePaymentModalityVM?.selectedNewModality?.value?.unidad}"

    }

    /**
     * muestra u oculta el selector de porcentaje
     */
    @BindingAdapter(value = ["percentagePickerVisibility"])
    @JvmStatic
    fun setPercentagePickerVisibility(cl: ConstraintLayout, modality: CardModalityModel?) {
        if (modality == null) {
            cl.visibility = View.GONE
            return
        }
        var result = View.GONE
        val valor = modality.valor
        if (!valor.isNullOrEmpty() && valor != "NO") {
            // Needs a valor that is not empty and not "NO", and a unit of exactly "%".
            if (modality.unidad == "%") {
                result = View.VISIBLE
            }
        }

        cl.visibility = result
    }

    /**
     * Muestra el selector de valores dependiendo del estado de la tarjeta
     */
    @BindingAdapter(value = ["modailtyIconVisibility"])
    @JvmStatic
    fun setModailtyIconVisibility(iconImageView: ImageView, modality: CardModalityModel?) {
        if (modality == null) {
            iconImageView.visibility = View.GONE
            return
        }
        var result = View.GONE
        val valor = modality.valor
        // Same valor rule as the percentage picker, but with no check on the unit.
        if (!valor.isNullOrEmpty() && valor != "NO") {
            result = View.VISIBLE
        }

        iconImageView.visibility = result
    }

    /**
     * Muestra el listado de modalidades en el spinner
     */
    @BindingAdapter(value = ["genericTextVisibility"])
    @JvmStatic
    fun setGenericTextVisibility(cl: ConstraintLayout, modality: CardModalityModel?) {
        if (modality == null) {
            cl.visibility = View.GONE
            return
        }
        var result = View.GONE
        val valor = modality.valor
        if (!valor.isNullOrEmpty() && valor != "NO") {
            // Shown for any valid modality not in "%", so it never shows at the same time as the
            // percentage picker.
            if (modality.unidad != "%") {
                result = View.VISIBLE
            } else{
                // A hidden field is emptied so it keeps no typed value. This happens when the unit
                // is "%" and when valor is missing or "NO".
                clearChildren(cl)
            }
        } else{
            clearChildren(cl)
        }

        cl.visibility = result
    }

    /**
     * Only direct children of the group are cleared; ClearableEditText views nested deeper are
     * left untouched.
     */
    fun clearChildren(cl: ViewGroup){
        val childrenCount = cl.childCount
        for (i in 0..childrenCount) {
            val child = cl.getChildAt(i)
            if (child is ClearableEditText) {
                child.text?.clear()
            }
        }
    }

    /**
     * Pone la frase de la modalidad como hint y, si la unidad es en meses,
     * limita el valor entre 1 y el máximo de meses de la caché de parámetros (6 por defecto).
     */
    @BindingAdapter(value = ["cardModalitySource"])
    @JvmStatic
    fun setCardModalitySource(et: ClearableEditText, cardModality: CardModalityModel?) {
        if (cardModality == null) {
            et.hint = ""
            return
        }
        et.hint = "${cardModality.frase}"
        // "Meses" is compared ignoring case.
        if (cardModality.unidad.equals("Meses", true)) {
            // A missing cache entry, a missing value or 0 all fall back to 6 months.
            val maxMeses = GlobalCache.getInstance()
                .get("CACHE_PARAMS", ParamsModel::class.java)
                ?.mesesMaxPagoTarjetas
                ?.toInt()
                ?.takeIf { it != 0 } ?: 6
            // This replaces every filter the EditText had. Units other than months remove the
            // months range filter and keep the rest.
            et.filters = arrayOf<InputFilter>(InputFilterMinMax(1, maxMeses))
        } else {
            et.filters = et.filters.filterNot { it is InputFilterMinMax }.toTypedArray()
        }
    }

    /**
     * Pone el texto de la modalidad de pago actual debajo del icono
     * @param modality - La tarjeta seleccionada que en realidad sólo se utiliza
     *                  para la modalidad de pago.
     */
    @BindingAdapter(value = ["currentPaymentMethodText"])
    @JvmStatic
    fun setCurrentPaymentMethodText(tv: TextView, modality: CardModel?) {
        if (modality == null) {
            tv.text = ""
            return
        }

        //<editor-fold desc="descripcion">

        val modalidadPago = modality.modalidadPago
        // With no description the view keeps whatever text it had before.
        if (modalidadPago.descripcion != null) {

            var pamentMethodText = tv.context.resources.getString(R.string.current_payment_modality_description) +
                    " <b>${modality.modalidadPago.descripcion}</b>"

            //<editor-fold desc="porcentaje amortizacion">

            if (modality.porcentajeAmortizacionPorDiezMil != null) {
                val percentageAmortization = modality.porcentajeAmortizacionPorDiezMil!!.toLong()
                // Only keys 3 and 13 append a percentage. Each format call wraps the text built so
                // far, so the percentage and the amount can both be added.
                if (modality.modalidadPago.key == "3" || modality.modalidadPago.key == "13") {
                    // The amount is in hundredths of a percent and integer division is used, so
                    // 1500 gives "15%" and 250 gives "2%".
                    val representativeAmortization = "${percentageAmortization / 100}%"
                    pamentMethodText = String.format(
                        tv.context.resources.getString(R.string.text_percentage_payment_method_selected),
                        pamentMethodText, representativeAmortization
                    )
                }
            }

            //</editor-fold>

            //<editor-fold desc="importe amortizacion">

            if (modality.importeFijoAmortizacion_centimos != null) {
                val amount = modality.importeFijoAmortizacion_centimos!!.toLong()
                // Only keys 15, 2 and 5 append a fixed amount, passed in cents together with the
                // card currency.
                if (modality.modalidadPago.key == "15"
                    || modality.modalidadPago.key == "2"
                    || modality.modalidadPago.key == "5")
                {
                    pamentMethodText = String.format(
                        tv.context.resources.getString(R.string.text_amount_payment_method_selected),
                        pamentMethodText, CurrencyUtils.formatCurrency(amount, modality.moneda_host)
                    )
                }
            }

            //</editor-fold>

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.text = Html.fromHtml(pamentMethodText, 0)
            } else {
                tv.text = Html.fromHtml(pamentMethodText)
            }
        }
        //</editor-fold>

    }

    /**
     * Pone el importe y el color dependiendo de si es negativo o positivo.
     * @param importe - El importe.
     */
    @BindingAdapter(value = ["importe"])
    @JvmStatic
    fun setImporte(tv: TextView, importe: String) {
        tv.text = "$importe"
        tv.setTextColor(
            if (importe.contains("-")) {
                //Rojo si es negativo.
                ContextCompat.getColor(tv.context, R.color.braroto_red)
            } else {
                //Negro si es positivo.
                ContextCompat.getColor(tv.context, R.color.braroto_black)
            }
        )
    }

    /**
     * Pone el texto adecuado a un estado de movimiento de tarjeta
     * @param estado - Un entero que representa el estado del movimiento.
     */
    @BindingAdapter(value = ["estadoMovimientoTarjeta"])
    @JvmStatic
    fun setEstadoMovimientoTarjeta(tv: TextView, estado: Int?) {
        // Codes 0 to 3 map to pending, settled, charged and deferred. Null or any other code gives
        // empty text.
        tv.text = when (estado) {
            1 -> tv.context.getString(R.string.estado_liquidado)
            3 -> tv.context.getString(R.string.estado_cargado)
            0 -> tv.context.getString(R.string.estado_pendiente)
            2 -> tv.context.getString(R.string.estado_diferido)
            else -> ""
        }
    }

    /**
     * Pone la imagen adecuada a un estado de movimiento de tarjeta
     * @param estado - Entero que representa el estado del movimiento.
     */
    @BindingAdapter(value = ["estadoMovimientoTarjeta"])
    @JvmStatic
    fun setEstadoMovimientoTarjeta(imageView: ImageView, estado: Int?) {
        // Only code 1 gets the settled icon; null and every other code get the other icon.
        imageView.setImageResource(
            if (estado == 1)
                R.drawable.icon_liquidado
            else
                R.drawable.icon_no_liquidado
        )
    }

    /**
     * Pone la imagen correspondiente al estado de una tarjeta.
     * @param status - El estado de tarjeta (ACTIVADA, PENDIENTE, BLOQUEADA, APAGADA o CADUCAR).
     */
    @BindingAdapter(value = ["statusImage"])
    @JvmStatic
    fun setStatusImage(iv: ImageView, status: String?) {
        //<editor-fold desc="selector">

        iv.visibility = View.VISIBLE
        when (status) {
            "ACTIVADA" -> {
                // INVISIBLE rather than GONE, so an active card still keeps the mask's space in
                // the layout.
                iv.visibility = View.INVISIBLE
            }
            "CADUCAR" -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_caducar)
            }
            "PENDIENTE" -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_pdte_activar)
            }
            "BLOQUEADA" -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_bloqueada)
            }
            "APAGADA" -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_apagada)
            }
        }

        //</editor-fold>
    }


    /**
     * Pone el valor del customGauge, 0 si no hay valor.
     * @param value - El valor.
     */
    @BindingAdapter(value = ["gaugeValue"])
    @JvmStatic
    fun CustomGauge.setValue(value: Int?) {
        // A null value sets the gauge to 0.
        this.value = value ?: 0
    }


    /**
     * Establece la visibilidad del importe dispuesto en base
     * a cardGray, canOperate y canBeActivated
     * @param card - La tarjeta.
     */
    @BindingAdapter(value = ["showDispuesto"])
    @JvmStatic
    fun setShowDispuesto(v: View, card: CardModel) {
        // A gray card always hides the amount. Otherwise it is hidden only when the card cannot
        // operate but can be activated.
        v.visibility = if (card.cardGray()) {
            View.GONE
        } else {
            if (card.canOperate() || !card.canBeActivated()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Pone el icono del estado de una tarjeta.
     * @param status - El estado de tarjeta (ACTIVADA, PENDIENTE, BLOQUEADA, APAGADA...).
     */
    @BindingAdapter(value = ["statusBullet"])
    @JvmStatic
    fun setStatusBullet(iv: View, status: String?) {
        // An unknown or null status leaves the previous tint in place.
        when (status) {
            "ACTIVADA" -> {
                ViewCompat.setBackgroundTintList(
                    iv, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            iv.context,
                            R.color.card_status_activated
                        )
                    )
                )
            }
            "PENDIENTE" -> {
                ViewCompat.setBackgroundTintList(
                    iv, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            iv.context,
                            R.color.card_status_activation_pending
                        )
                    )
                )
            }
            "BLOQUEADA" -> {
                ViewCompat.setBackgroundTintList(
                    iv, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            iv.context,
                            R.color.card_status_blocked
                        )
                    )
                )
            }
            "APAGADA" -> {
                ViewCompat.setBackgroundTintList(
                    iv, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            iv.context,
                            R.color.card_status_off
                        )
                    )
                )
            }
            "CADUCAR" -> {
                ViewCompat.setBackgroundTintList(
                    iv, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            iv.context,
                            R.color.card_status_expiring
                        )
                    )
                )
            }
        }

    }

    /**
     * Establece la visibilidad del icono del cajero en base
     * a canOperate, canBeActivated, apagable e isBlocked
     * @param card - La tarjeta.
     */
    @BindingAdapter(value = ["showATM"])
    @JvmStatic
    fun setShowATM(v: View, card: CardModel) {
        // Shown for cards pending activation that cannot operate yet, and for cards that can be
        // switched off and are blocked.
        v.visibility = if ((!card.canOperate() && card.canBeActivated()) || (card.apagable && card.isBlocked())) View.VISIBLE else View.GONE
    }


    /**
     * Pone el texto y el color del estado de una tarjeta.
     * @param status - El estado de tarjeta.
     */
    @BindingAdapter(value = ["statusText"])
    @JvmStatic
    fun setStatusText(tv: TextView, status: String?) {
        //<editor-fold desc="Selector">

        when (status) {
            "ACTIVADA" -> {
                tv.text = tv.context.getString(R.string.card_status_activated)
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.card_status_activated
                    )
                )
            }
            "PENDIENTE" -> {
                tv.text = tv.context.getString(R.string.card_status_activation_pending)
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.card_status_activation_pending
                    )
                )
            }
            "BLOQUEADA" -> {
                tv.setText(tv.context.getString(R.string.card_status_blocked))
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.card_status_blocked
                    )
                )
            }
            "APAGADA" -> {
                tv.text = tv.context.getString(R.string.card_status_off)
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.card_status_off
                    )
                )
            }
            "CADUCAR" -> {
                tv.text = tv.context.getString(R.string.card_status_expiring)
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.card_status_expiring
                    )
                )
            }
        }

        //</editor-fold>

    }


    /**
     * Establece la visibilidad del botón ACTIVAR basado
     * en los estados de la tarjeta.
     * @param card - La tarjeta.
     */
    @BindingAdapter(value = ["canActivate"])
    @JvmStatic
    fun setCanActivate(v: View, card: CardModel) {
        // A blocked card never shows the button, even when canBeActivated() is true.
        v.visibility = if (card.estado == "BLOQUEADA") {
            View.GONE
        } else {
            if (card.canBeActivated()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Establece la visibilidad del botón ENCENDER/APAGAR basado
     * en el boolean apagable de la tarjeta
     * @param card - La tarjeta.
     */
    @BindingAdapter(value = ["canEnable"])
    @JvmStatic
    fun setCanEnable(v: View, card: CardModel?) {
        // A null card leaves the visibility as it was.
        if (card != null) {
            v.visibility = if (card.apagable) View.VISIBLE else View.GONE
        }
    }


    /**
     * Establece la visibilidad del texto mas-cinco-puntos en base
     * al valor de la propiedad boolean canOperate
     * @param card - La tarjeta.
     */
    @BindingAdapter(value = ["canOperate"])
    @JvmStatic
    fun setCanOperate(v: View, card: CardModel) {
        if (card.canOperate()) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    /**
     * This overload takes a String; the Long overload below handles "movementDate".
     */
    @BindingAdapter(value = ["cardExpiryDate"])
    @JvmStatic
    fun getMovementDate(tv: TextView, date: String?) {
        if (date.isNullOrEmpty()) {
            tv.text = ""
        } else {
            // The date is parsed with a pattern from resources and the configured locale. If it
            // does not match, SimpleDateFormat.parse throws ParseException. The result goes to
            // formatDate as epoch milliseconds.
            tv.text = DateUtils.formatDate(SimpleDateFormat(tv.context.getString(R.string.format_card_expiry_date_parse), CoreIntegrator.getConfigProvider().localeFormat).run { parse(date).time }, tv.context.getString(R.string.format_card_expiry_date_show))
        }
    }


    @BindingAdapter(value = ["movementGroupDate"])
    @JvmStatic
    fun getMovementGroupDate(tv: TextView, date: Long?) {
        if (date == null) {
            tv.text = ""
        } else {
            // The Long is passed to formatDate the same way as the milliseconds from the expiry
            // date adapter.
            tv.text = DateUtils.formatDate(date, tv.context.getString(R.string.format_movements_header_date))
        }
    }

    @BindingAdapter(value = ["movementDate"])
    @JvmStatic
    fun getMovementDate(tv: TextView, date: Long?) {
        if (date == null) {
            tv.text = ""
        } else {
            tv.text = DateUtils.formatDate(date, tv.context.getString(R.string.format_movements_fecha_expanded))
        }
    }
}
