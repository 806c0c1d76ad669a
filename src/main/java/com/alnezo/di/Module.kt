/*
 * Declares the Koin module that builds the permission screens' view models and the chain used to
 * send a reinforcement selection. SendReinforcementSelection gets its repository from the single
 * registered below, and that repository wraps the single RemoteDataSource. Koin resolves these by
 * type when they are first requested, so their order within the module does not matter.
 */
package com.alnezo.di

import com.alnezo.data.DataSource
import com.alnezo.data.remote.RemoteDataSource
import com.alnezo.data.repository.SendReinforcementSelectionRepositoryImpl
import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.usecase.SendReinforcementSelection
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.alnezo.presentation.viewmodel.PermissionViewModel
import com.alnezo.presentation.viewmodel.RationalePermissionViewModel
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import com.alnezo.utils.FingerprintUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Permission module
 *
 */
val permissionModule = module {
    viewModel { PermissionViewModel() }
    viewModel { RationalePermissionViewModel() }

    // The Boolean must be supplied as a Koin parameter when this view model is requested, and it
    // is passed on as fromDeepLink.
    viewModel { (fingerprintSelected: Boolean) ->
        ReinforcementPermissionsViewModel(
            fromDeepLink = fingerprintSelected,
            permissionsProvider = get(),
            sendReinforcementSelection = get(),
        )
    }

    viewModel {
        OnboardingViewModel(
            permissionsProvider = get()
        )
    }

    // Fingerprint readiness is checked only once, when this view model instance is created, using
    // the context given to Koin.
    viewModel {
        FPSetupViewModel(
            permissionsProvider = get(),
            isFingerprintEnabled = FingerprintUtils.isDeviceReadyForFingerprintAuth(
                context = androidContext()
            )
        )
    }

    single { SendReinforcementSelection(repository = get(), provider = get()) }
    single<DomainContract.SendReinforcementSelectionRepository> { SendReinforcementSelectionRepositoryImpl(remoteDataSource = get()) }
    single<DataSource> { RemoteDataSource() }
}
