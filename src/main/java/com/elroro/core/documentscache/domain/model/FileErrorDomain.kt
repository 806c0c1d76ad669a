/*
 * Carries a domain error type and an optional message as a DomainError.
 */
package com.elroro.core.documentscache.domain.model

import com.elroro.coreui.base.DomainError
import com.elroro.coreui.base.DomainErrorType

class FileErrorDomain(
    val code: DomainErrorType,
    val message: String? = null,
) : DomainError()
