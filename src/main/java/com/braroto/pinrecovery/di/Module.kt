/*
 * Koin wiring for pin recovery as a chain of singletons: the provider feeds the remote data
 * source, the data source backs the repository, and the repository is injected into each of the
 * three use cases.
 */
package com.braroto.pinrecovery.di

import com.braroto.pinrecovery.data.RepositoryImpl
import com.braroto.pinrecovery.data.remote.DataSource
import com.braroto.pinrecovery.data.remote.RemoteDataSource
import com.braroto.pinrecovery.domain.contract.DomainContract
import com.braroto.pinrecovery.domain.usecase.DoChallenge
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoveryFirstStep
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoverySecondStep
import com.braroto.pinrecovery.provider.RecoveryPinProvider
import org.koin.dsl.module

val pinRecoveryModule = module {
    // RecoveryPinProvider must be resolvable from the Koin graph when this single is first
    // created, or resolution fails.
    single<DataSource> { RemoteDataSource(get<RecoveryPinProvider>()) }
    single<DomainContract.Repository> { RepositoryImpl(get<DataSource>()) }

    // As singletons, the use cases share one instance and one repository wherever injected.
    single { ExecutePinRecoveryFirstStep(get<DomainContract.Repository>()) }
    single { ExecutePinRecoverySecondStep(get<DomainContract.Repository>()) }
    single { DoChallenge(get<DomainContract.Repository>()) }
}
