/*
 * Overrides only the endpoint name; all other behaviour is inherited from
 * RemoteDataSourceParticularCommon.
 */
package com.braroto.login.data.particular.remote

/**
 * The normal login ("Identificacion").
 */
class RemoteDataSourceParticular : RemoteDataSourceParticularCommon() {
    override val ENDPOINT_IDENTIFICATION_PARTICULAR: String = "Identificacion"
}
