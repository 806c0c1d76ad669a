/*
 * Models kinds of domain error as subclasses; INCOMPLETE_DATA is a singleton instance.
 */
package com.elroro.coreui.base

open class DomainErrorType {
    object INCOMPLETE_DATA: DomainErrorType()
}
