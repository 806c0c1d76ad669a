/*
 * Shows a clue banner for the current operation UUID, then reports that UUID to the listener after
 * a bounded wait for the banner to finish. execute takes the single semaphore permit and starts a
 * thread that shows the banner and releases the permit from its completion callback. It then runs
 * HiloPrincipal, which waits for that permit before calling onFinish. When the SDK is not
 * initialized, the listener gets null instead.
 */
package com.braroto.trusteer_library.security

import com.braroto.trusteer_library.listeners.TrusteerPinValidationListener
import com.braroto.trusteer_library.wrapper.TrusteerWrapper
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class TrusteerPinValidationCommand(val listener: TrusteerPinValidationListener) {
    val semaforo: Semaphore = Semaphore(1)

    fun execute(commandName: String) {
        if (TrusteerWrapper.getInstance().isSdkInitialized()) {
            val operationUUID: String = TrusteerWrapper.getInstance().getOperationUUID()

            // Main thread
            val tarea = HiloPrincipal(semaforo, operationUUID)

            // Second thread with the execute method.
            try {
                // Taking the only permit here makes the later tryAcquire wait until the banner
                // callback gives it back.
                semaforo.acquire()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // Receives the result of the async operation and releases the semaphore.
            val rwo = object : TrusteerRunAsyncOperationCallback {
                // The success flag is not used: any completion, with or without an SDK error,
                // releases the permit.
                override fun onFinishRunOperation(success: Boolean) {
                    semaforo.release()
                }
            }
            val r1 = Runnable {
                TrusteerWrapper.getInstance().showClueBanner(operationUUID) { SDKError ->
                    if (SDKError == null) {
                        rwo.onFinishRunOperation(true)
                    } else {
                        rwo.onFinishRunOperation(false)
                    }
                }
            }
            val t1 = Thread(r1)
            // The banner thread starts before the wait. tarea.run() is then called directly rather
            // than via start(), so the calling thread itself blocks for up to 1000 ms.
            t1.start()

            // run the main thread.
            tarea.run()
        } else {
            listener.onFinish(null)
        }
    }

    inner class HiloPrincipal(
        val semaforo: Semaphore,
        val uuid: String
    ) :
        Thread() {
        override fun run() {
            try {
                // Waits at most one second for the second thread before notifying
                if (semaforo.tryAcquire(1000, TimeUnit.MILLISECONDS)) {
                    semaforo.release()
                }
                // onFinish gets the UUID whether the wait succeeded or timed out. A successful
                // acquire was released just before, leaving the semaphore at one permit.
                listener.onFinish(uuid)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
