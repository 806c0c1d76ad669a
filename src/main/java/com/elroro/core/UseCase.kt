/*
 * Runs use cases off the main thread: run executes on IO and its Result reaches onResult on Main.
 */
package com.elroro.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Result<Type>

    operator fun invoke(d: Params, onResult: (Result<Type>) -> Unit = {}) {
        // GlobalScope ties neither job to a lifecycle.
        val backgroundJob = GlobalScope.async(Dispatchers.IO) { run(d) }
        GlobalScope.launch(Dispatchers.Main) { onResult(backgroundJob.await()) }
    }

    class None
}
