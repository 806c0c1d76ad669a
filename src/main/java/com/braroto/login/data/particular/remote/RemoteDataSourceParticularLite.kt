package com.braroto.login.data.particular.remote

/**
 * The lite login of a secure payment ("IdentificacionLite"): same request and answer as the
 * normal one.
 */
class RemoteDataSourceParticularLite : RemoteDataSourceParticularCommon() {
    override val ENDPOINT_IDENTIFICATION_PARTICULAR: String = "IdentificacionLite"
}
