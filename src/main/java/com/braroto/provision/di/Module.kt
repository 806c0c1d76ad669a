/*
 * Wires the provision feature's object graph into Koin. Each remote data source is bound to its
 * interface under a string qualifier, and each repository looks its source up by that same
 * qualifier. The six use cases, the integrator and both view models get their dependencies by
 * type. Singletons are built on first request and then shared, while view models are created
 * through Koin's viewModel factory.
 */
package com.braroto.provision.di

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.data.enterprise.RepositoryEnterpriseImpl
import com.braroto.provision.data.enterprise.remote.RemoteEnterpriseDataSource
import com.braroto.provision.data.particular.DataSourceParticular
import com.braroto.provision.data.particular.RemoteParticularDataSource
import com.braroto.provision.data.particular.RepositoryParticularImpl
import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionIntegrator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These qualifier strings join the data source definitions to the repository lookups below, so
 * both sides must use the same constant.
 */
const val ENTERPRISE_REMOTE_DATASOURCE_TAG = "EnterpriseProvisionRemoteDataSource"
const val PARTICULAR_REMOTE_DATASOURCE_TAG = "ParticularProvisionRemoteDataSource"

val provisionModule: Module = module {
    // Data sources

    single(named(ENTERPRISE_REMOTE_DATASOURCE_TAG)) {
        // The cast makes Koin key the definition by the interface type rather than the concrete
        // class, which is what the typed, qualified get calls below ask for.
        RemoteEnterpriseDataSource() as DataSourceEnterprise
    }
    single(named(PARTICULAR_REMOTE_DATASOURCE_TAG)) {
        RemoteParticularDataSource() as DataSourceParticular
    }

    // Repositories

    single {
        // The qualifier is required here, because the data source definition is registered under a
        // name and an unqualified lookup would not match it.
        val remoteDataSource = get<DataSourceEnterprise>(named(ENTERPRISE_REMOTE_DATASOURCE_TAG))
        RepositoryEnterpriseImpl(remoteDataSource) as DomainContract.RepositoryEnterprise
    }

    single {
        val remoteDataSource = get<DataSourceParticular>(named(PARTICULAR_REMOTE_DATASOURCE_TAG))
        RepositoryParticularImpl(remoteDataSource) as DomainContract.RepositoryParticular
    }

    // Use cases

    single {
        // Each use case gets its one argument from get(), which is resolved from the constructor's
        // parameter type.
        PerformEnterpriseCheck(get())
    }

    single {
        PerformEnterpriseInit(get())
    }

    single {
        PerformEnterpriseSecondFactor(get())
    }

    single {
        PerformParticularCheck(get())
    }

    single {
        PerformParticularInit(get())
    }

    single {
        PerformParticularSecondFactor(get())
    }

    // Provider

    single {
        // Koin reads the integrator's existing instance once and hands that same object to every
        // later request.
        ProvisionIntegrator.instance
    }

    // View models

    viewModel {
        // The five get() calls are resolved by the constructor's parameter types, in order, so
        // each of those types needs a definition or creation fails with a Koin exception.
        ProvisionViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }

    viewModel {
        ProvisionSMSHelpViewModel(
                get(),
                get(),
                get()
        )
    }
}
