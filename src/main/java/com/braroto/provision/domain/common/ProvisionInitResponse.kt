/*
 * Init-step result shared by both flows; all fields default to null, and only nactiva is mutable.
 */
package com.braroto.provision.domain.common

data class ProvisionInitResponse (val result: String? = null,
                                  val changePIN: String? = null,
                                  val MSISDN: String? = null,
                                  val cGID: String? = null,
                                  var nactiva: String? = null)
