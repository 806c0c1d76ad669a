/*
 * Stand-in for anko-commons' doAsync, which no registry serves: runs the task on a background
 * thread, as the upload screens expect.
 */
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

/** Runs [task] with this receiver on a background thread; an exception is printed, not thrown. */
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = backgroundExecutor.submit<Unit> {
    try {
        task()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
