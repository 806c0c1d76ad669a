package com.elroro.coreui.operationsuccess

import java.io.Serializable

/**
 * The rows a generic success screen shows, in the order given: a title, an icon, a text.
 */
data class AnyTitleSuccessRow(val title: String?) : Serializable

data class AnyIconSuccessRow(val icon: Int) : Serializable

data class AnyTextSuccessRow(val text: String?) : Serializable
