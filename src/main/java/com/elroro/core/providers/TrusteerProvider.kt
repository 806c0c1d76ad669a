package com.elroro.core.providers

import com.elroro.vo.TrusteerRiskResponse

/**
 * Every method returns a nullable response, so callers must handle null. The login and session
 * checks default launchEvaluation to true, so leaving it out asks for the evaluation to run. The
 * transaction check has no such flag and takes amount, target and currency as nullable strings;
 * amount is passed as text, not as a number.
 */
interface TrusteerProvider {
    /**
     *
     * @param commandName The command name to identify the operation
     * @param launchEvaluation Boolean to indicate if the evaluation should be launched in the case of Trusteer
     *
     * @return [TrusteerRiskResponse]
     *
     * Calculate the risk of executing some operation on the login phase.
     *
     * This checks if the corresponding operation is allowed.
     */

    fun calculateLoginOperationRisk(
        commandName: String,
        launchEvaluation: Boolean = true
    ): TrusteerRiskResponse?

    /**
     *
     * @param commandName The command name to identify the operation
     * @param ammount Relevant amount for the operation.
     * @param target Target number for the transaction. Can be a phone number, account number, etc depending on the operation.
     * @param currencyCode Currency code as per ISO 4217
     *
     * @return [TrusteerRiskResponse]
     *
     * Transaction setting. Calculates the risk of the whole transaction.
     */
    fun calculateTransactionOperationRisk(
        commandName: String,
        ammount: String?,
        target: String?,
        currencyCode: String?
    ): TrusteerRiskResponse?

    /**
     *
     * @param commandName The command name to identify the operation
     * @param launchEvaluation Boolean to indicate if the evaluation should be launched in the case of Trusteer
     *
     * @return [TrusteerRiskResponse]
     *
     * Calculate the risk of executing some operation when there is an ongoing session.
     *
     * This checks if the corresponding operation is allowed or the session needs to be closed.
     */
    fun calculateSessionOperationRisk(
        commandName: String,
        launchEvaluation: Boolean = true
    ): TrusteerRiskResponse?
}
