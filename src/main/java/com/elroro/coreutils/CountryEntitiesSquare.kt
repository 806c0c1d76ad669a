/*
 * Holds the same entity codes as createSpainEntitiesMap, mapped to square drawable variants where
 * the code names one. SpainSquare and PortugalSquare are built lazily on first read and then
 * shared as one mutable instance each. Lookups use the same zero-padded string keys as the
 * non-square maps.
 */
package com.elroro.coreutils

import com.elroro.R
import java.util.HashMap

/**
 * The last five codes, "0487" through "2108", point at the plain drawables without the _square
 * suffix. For example, "0091" gives ic_bank_albacete both here and in Spain.
 */
fun createSpainSquareEntitiesMap(): HashMap<String, Int> {
    return hashMapOf(
        "2091" to R.drawable.ic_bank_braroto_square,
        "2080" to R.drawable.ic_bank_braroto_square,
        "0241" to R.drawable.ic_bank_ayg_square,
        "2038" to R.drawable.ic_bank_bankia_square,
        "0128" to R.drawable.ic_bank_bankinter_square,
        "8832" to R.drawable.ic_bank_bankinter_square,
        "0182" to R.drawable.ic_bank_bbva_square,
        "0220" to R.drawable.ic_bank_bfs_square,
        "0130" to R.drawable.ic_bank_caixa_geral_square,
        "0240" to R.drawable.ic_bank_cajamar_square,
        "3058" to R.drawable.ic_bank_cajamar_square,
        "0234" to R.drawable.ic_bank_caminos_square,
        "0122" to R.drawable.ic_bank_citi_square,
        "1474" to R.drawable.ic_bank_citi_square,
        "0003" to R.drawable.ic_bank_depositos_square,
        "0019" to R.drawable.ic_bank_deutsche_square,
        "0145" to R.drawable.ic_bank_deutsche_square,
        "8826" to R.drawable.ic_bank_deutsche_square,
        "1501" to R.drawable.ic_bank_deutsche_square,
        "0211" to R.drawable.ic_bank_ebn_square,
        "0184" to R.drawable.ic_bank_europeo_finanzas_square,
        "0239" to R.drawable.ic_bank_evo_square,
        "1465" to R.drawable.ic_bank_ing_square,
        "0232" to R.drawable.ic_bank_inversis_square,
        "2095" to R.drawable.ic_bank_kutxabank_square,
        "2100" to R.drawable.ic_bank_lacaixa_square,
        "8776" to R.drawable.ic_bank_lacaixa_square,
        "6702" to R.drawable.ic_bank_lacaixa_square,
        "8788" to R.drawable.ic_bank_lacaixa_square,
        "2048" to R.drawable.ic_bank_liberbank_square,
        "0061" to R.drawable.ic_bank_march_square,
        "0186" to R.drawable.ic_bank_mediolanum_square,
        "0131" to R.drawable.ic_bank_novobanco_square,
        "0073" to R.drawable.ic_bank_openbank_square,
        "0075" to R.drawable.ic_bank_popular_square,
        "0233" to R.drawable.ic_bank_popular_square,
        "8620" to R.drawable.ic_bank_popular_square,
        "0078" to R.drawable.ic_bank_pueyo_square,
        "0083" to R.drawable.ic_bank_renta4_square,
        "0198" to R.drawable.ic_bank_ruralvia_square,
        "0081" to R.drawable.ic_bank_sabadell_square,
        "0049" to R.drawable.ic_bank_santander_square,
        "8835" to R.drawable.ic_bank_santander_square,
        "8236" to R.drawable.ic_bank_santander_square,
        "0224" to R.drawable.ic_bank_santander_square,
        "8906" to R.drawable.ic_bank_santander_square,
        "0036" to R.drawable.ic_bank_santander_square,
        "4797" to R.drawable.ic_bank_santander_square,
        "0038" to R.drawable.ic_bank_santander_square,
        "1490" to R.drawable.ic_bank_self_square,
        "0216" to R.drawable.ic_bank_targo_square,
        "2103" to R.drawable.ic_bank_unicaja_square,
        "0229" to R.drawable.ic_bank_wizink_square,
        "0487" to R.drawable.ic_bank_mare_nostrum,
        "0091" to R.drawable.ic_bank_albacete,
        "1544" to R.drawable.ic_bank_and,
        "0136" to R.drawable.ic_bank_ares,
        "2108" to R.drawable.ic_bank_espana_duero
    )
}

/**
 * Returns an empty map, so PortugalSquare.get returns null for every code and callers must supply
 * a default image.
 */
fun createPortugalSquareEntitiesMap(): HashMap<String, Int> {
    val map: HashMap<String, Int> = HashMap()

    return map
}

/**
 * Built on the first read through synchronized lazy, and every later read gets the same HashMap
 * back.
 */
val SpainSquare: HashMap<String, Int> by lazy {
    createSpainSquareEntitiesMap()
}

/**
 * Lazy like SpainSquare, wrapping the empty Portugal square map.
 */
val PortugalSquare: HashMap<String, Int> by lazy {
    createPortugalSquareEntitiesMap()
}
