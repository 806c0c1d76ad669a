package com.braroto.features.overview.mapper

import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.overview.models.ParamsModel
import com.braroto.login.domain.particular.model.IdentificationParticular
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

/**
 * Builds one CardModel from a single raw card map after converting it to Hashtable form.
 */
fun transformToCardModel(it: Map<*, *>): CardModel {
    val cardModel = CardModel()
    cardModel.fromHashtable(convertHashtable(it))
    return cardModel
}

fun IdentificationParticular.transformToCardModelList(): ArrayList<CardModel> {
    val cards = arrayListOf<CardModel>()
    // Adds one card per map, in the order of cardsMap, so an empty cardsMap gives an empty list.
    cardsMap.forEach{
        cards.add(transformToCardModel(it))
    }
    return cards
}

fun IdentificationParticular.transformToOverviewModel(): OverviewModel {
    val overviewModel = OverviewModel()
    overviewModel.clientName = this.clientName
    // lastAccessDate is read as seconds and multiplied by 1000 to get milliseconds. All three
    // formatters use the device locale and time zone. For example, 86400 becomes 86400000 ms,
    // which in a UTC zone gives "2 January", "00:00" and "1970".
    overviewModel.lastAccessDate =
        SimpleDateFormat("d MMMM", Locale.getDefault())
            .format(this.lastAccessDate.toLong() * 1000)
    overviewModel.lastAccessTime =
        SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(this.lastAccessDate.toLong() * 1000)
    overviewModel.lastAccessYear =
        SimpleDateFormat("yyyy", Locale.getDefault())
            .format(this.lastAccessDate.toLong() * 1000)
    overviewModel.pinToken = this.pinToken
    overviewModel.urlCampanaInterna = this.urlInternalCampaign
    overviewModel.forceChangePin = this.forcePinChange
    overviewModel.cards = transformToCardModelList()
    overviewModel.params = transformToParamsModel()

    return overviewModel
}

fun IdentificationParticular.transformToParamsModel(): ParamsModel {
    val paramsModel = ParamsModel()
    paramsModel.fromHashtable(convertHashtable(this.params))
    return paramsModel
}

// Recursively turns nested maps into Hashtables and ArrayLists into Vectors.
fun convertHashtable(map: Map<*, *>): Hashtable<Any?, Any?> {
    val hashtable = Hashtable<Any?, Any?>()
    map.forEach {
        if (it.value is Map<*, *>) {
            hashtable[it.key] = convertHashtable(it.value as Map<*, *>)
        } else {
            // Only ArrayList values become Vectors. Their elements are copied without recursion,
            // so a map inside a list stays a map, and other List types are stored unchanged.
            if (it.value is ArrayList<*>) {
                hashtable[it.key] = Vector<Any>((it.value as ArrayList<Any>).toList())
            } else {
                hashtable[it.key] = it.value
            }
        }
    }
    return hashtable
}
