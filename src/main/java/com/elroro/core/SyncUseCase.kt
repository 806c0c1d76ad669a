/*
 * Base for use cases that compute their result synchronously when invoked with params.
 */
package com.elroro.core

abstract class SyncUseCase<out Type, in Params> {
    abstract operator fun invoke(params: Params): Type
}
