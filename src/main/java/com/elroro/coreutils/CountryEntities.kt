/*
 * Maps bank entity codes, held as four-character strings, to drawable resource ids, with one map
 * per country. Several codes share the same drawable, so the map is many-to-one. Spain and
 * Portugal build their maps lazily on first read. Every caller then shares that same mutable
 * HashMap instance.
 */
package com.elroro.coreutils

import com.elroro.R
import java.util.HashMap

/**
 * Keys keep their leading zeros, so lookups must use the same zero-padded text: "0049" finds
 * ic_bank_santander, while "49" returns null.
 */
fun createSpainEntitiesMap(): HashMap<String, Int> {
    return hashMapOf(
        "2091" to R.drawable.ic_bank_braroto,
        "2080" to R.drawable.ic_bank_braroto,
        "0241" to R.drawable.ic_bank_ayg,
        "2038" to R.drawable.ic_bank_bankia,
        "0128" to R.drawable.ic_bank_bankinter,
        "8832" to R.drawable.ic_bank_bankinter,
        "0182" to R.drawable.ic_bank_bbva,
        "0220" to R.drawable.ic_bank_bfs,
        "0130" to R.drawable.ic_bank_caixa_geral,
        "0240" to R.drawable.ic_bank_cajamar,
        "3058" to R.drawable.ic_bank_cajamar,
        "0234" to R.drawable.ic_bank_caminos,
        "0122" to R.drawable.ic_bank_citi,
        "1474" to R.drawable.ic_bank_citi,
        "0003" to R.drawable.ic_bank_depositos,
        "0019" to R.drawable.ic_bank_deutsche,
        "0145" to R.drawable.ic_bank_deutsche,
        "8826" to R.drawable.ic_bank_deutsche,
        "1501" to R.drawable.ic_bank_deutsche,
        "0211" to R.drawable.ic_bank_ebn,
        "0184" to R.drawable.ic_bank_europeo_finanzas,
        "0239" to R.drawable.ic_bank_evo,
        "1465" to R.drawable.ic_bank_ing,
        "0232" to R.drawable.ic_bank_inversis,
        "2095" to R.drawable.ic_bank_kutxabank,
        "2100" to R.drawable.ic_bank_lacaixa,
        "8776" to R.drawable.ic_bank_lacaixa,
        "6702" to R.drawable.ic_bank_lacaixa,
        "8788" to R.drawable.ic_bank_lacaixa,
        "2048" to R.drawable.ic_bank_liberbank,
        "0061" to R.drawable.ic_bank_march,
        "0186" to R.drawable.ic_bank_mediolanum,
        "0131" to R.drawable.ic_bank_novobanco,
        "0073" to R.drawable.ic_bank_openbank,
        "0075" to R.drawable.ic_bank_popular,
        "0233" to R.drawable.ic_bank_popular,
        "8620" to R.drawable.ic_bank_popular,
        "0078" to R.drawable.ic_bank_pueyo,
        "0083" to R.drawable.ic_bank_renta4,
        "0198" to R.drawable.ic_bank_ruralvia,
        "0081" to R.drawable.ic_bank_sabadell,
        "0049" to R.drawable.ic_bank_santander,
        "8835" to R.drawable.ic_bank_santander,
        "8236" to R.drawable.ic_bank_santander,
        "0224" to R.drawable.ic_bank_santander,
        "8906" to R.drawable.ic_bank_santander,
        "0036" to R.drawable.ic_bank_santander,
        "4797" to R.drawable.ic_bank_santander,
        "0038" to R.drawable.ic_bank_santander,
        "1490" to R.drawable.ic_bank_self,
        "0216" to R.drawable.ic_bank_targo,
        "2103" to R.drawable.ic_bank_unicaja,
        "0229" to R.drawable.ic_bank_wizink,
        "0487" to R.drawable.ic_bank_mare_nostrum,
        "0091" to R.drawable.ic_bank_albacete,
        "1544" to R.drawable.ic_bank_and,
        "0136" to R.drawable.ic_bank_ares,
        "2108" to R.drawable.ic_bank_espana_duero
    )
}

/**
 * Nothing is added before returning, so every lookup in Portugal returns null and callers need
 * their own fallback.
 */
fun createPortugalEntitiesMap(): HashMap<String, Int> {
    val map: HashMap<String, Int> = HashMap()

    return map
}

/**
 * Kotlin's default lazy is synchronized, so the map is built only once even if several threads
 * read Spain for the first time together.
 */
val Spain: HashMap<String, Int> by lazy {
    createSpainEntitiesMap()
}

/**
 * Lazy like Spain, but it always holds the empty map built above.
 */
val Portugal: HashMap<String, Int> by lazy {
    createPortugalEntitiesMap()
}
