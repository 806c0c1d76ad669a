package com.elroro.coreutils.extensions

/**
 * Joins the PIN digits with no separator, so [1, 2, 3, 4] gives "1234".
 */
fun List<Int>.pinJoiner(): String = joinToString(separator = "")

/**
 * Splits a stored PIN into its digits, so "0417" gives [0, 4, 1, 7]. A null text gives an empty
 * list; a character that is not a digit throws NumberFormatException.
 */
fun String?.convertStringToIntList(): List<Int> = this?.map { it.toString().toInt() } ?: emptyList()
