/*
 * One suspend operation turns an IdentificationRequestParticular into a Result carrying the
 * IdentificationParticular answer; where the login is sent is up to each implementation.
 */
package com.braroto.login.data.particular

import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

/**
 * The private customer's login.
 */
interface DataSourceParticular {
    suspend fun executeLogin(identificationRequest: IdentificationRequestParticular): Result<IdentificationParticular>
}
