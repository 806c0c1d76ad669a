package com.braroto.trusteer_library.security

/**
 * Told when an asynchronous SDK operation (the clue banner) ends.
 */
interface TrusteerRunAsyncOperationCallback {
    fun onFinishRunOperation(success: Boolean)
}
