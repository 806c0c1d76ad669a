/*
 * Declares a single stateless domain error type that extends DomainErrorType.
 */
package com.elroro.core.documentscache.domain.model

import com.elroro.coreui.base.DomainErrorType

object WriteErrorType : DomainErrorType()
