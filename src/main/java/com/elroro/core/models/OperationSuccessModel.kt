/*
 * Serializable record of an operation: a Transferible source, destination, importe_centimos,
 * concept and comission. It also holds a proof flag, beneficiary and notification email and SMS,
 * which default to false or empty.
 */
package com.elroro.core.models

import java.io.Serializable

data class OperationSuccessModel(val source: Transferible,
                                 val destination: String,
                                 val importe_centimos: Long,
                                 val concept: String,
                                 val comission: String,
                                 val proof: Boolean? = false,
                                 val beneficiary: String = "",
                                 val notifyEmail: String = "",
                                 val notifySms: String = "") : Serializable
