/*
 * Enterprise check-step result. All seven fields are nullable and default to null, so it can be
 * built from any subset of named arguments.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionCheckResponse(val result: String? = null,
                                  val changePIN: String? = null,
                                  val MSISDN: String? = null,
                                  val cGID: String? = null,
                                  val licence : String? = null,
                                  val shared : String? = null,
                                  val advice : String? = null)
