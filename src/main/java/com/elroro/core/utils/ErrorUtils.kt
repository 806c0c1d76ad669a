package com.elroro.core.utils

import java.util.Hashtable

/**
 *
 * Functions to handle error responses.
 */
object ErrorUtils {
    /**
     * Function to get the subtitle from an error response
     */
    fun extractSubtitle(ht: Hashtable<String, String>): String {
        // Copy so removing title and type leaves the caller's table unchanged.
        val hashtable = Hashtable(ht)
        hashtable.remove(title)
        hashtable.remove(type)

        // Lines are joined in key order
        val map = hashtable.toList().sortedBy { it.first }.toMap()
        var subtitle = ""
        for (entry in map.entries) {
            val key = entry.key
            val array = key.split(lin_pan)
            // Exactly one marker puts the suffix first: key "01_LIN_PAN_Ref", value "123" gives
            // "Ref 123"; other keys give the value alone.
            val line = if (array.size == 2) {
                val last = array.last()
                "$last ${entry.value}"
            } else entry.value
            // No separator is added between lines.
            subtitle = subtitle + line
        }
        return subtitle
    }

    private const val lin_pan = "_LIN_PAN_"

    const val title = "00_TITULO"

    const val type = "00_TIPO"

    /**
     * Function to extract the key 00_TITULO
     */
    fun extractTitle(hashtable: Hashtable<String, String>): String? {
        return hashtable[title]
    }

    /**
     * Function to know if the key 00_TITULO has value Error
     */
    fun extractErrorDevice(hashtable: Hashtable<String, *>): Boolean {
        return hashtable.containsKey(title) && hashtable[title] == "Error"
    }
}
