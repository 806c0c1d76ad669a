/*
 * Holds an optional title and text, and is Serializable so it can travel in a Bundle or an Intent
 * extra.
 */
package com.elroro.coreui.errorhandling

import java.io.Serializable

class OkErrorModel (
        val title: String? = null,
        val text: String? = null) : Serializable
