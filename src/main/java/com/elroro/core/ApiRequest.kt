/*
 * Wraps a request payload of any non-null type as its data.
 */
package com.elroro.core

data class ApiRequest<T : Any>(
    val data: T
)
