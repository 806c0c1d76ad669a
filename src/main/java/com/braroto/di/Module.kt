/*
 * Registers the app's Koin dependencies: shared preference, cache and login singletons, recovery
 * and permissions providers built fresh on each request, and two view models built from them. Koin
 * resolves each definition lazily when it is first requested, so the order of declarations here
 * does not matter.
 */
package com.braroto.di

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.libraryintegrations.LoginProviderImpl
import com.braroto.core.application.libraryintegrations.PermissionsProviderImpl
import com.braroto.core.application.libraryintegrations.RecoveryProviderImpl
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.braroto.login.provider.LoginProvider
import com.braroto.pinrecovery.domain.usecase.DoChallenge
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoveryFirstStep
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoverySecondStep
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.braroto.pinrecovery.provider.RecoveryPinProvider
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreutils.CoreUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    // A single definition keeps the first instance it creates, so every consumer shares one
    // preference provider.
    single<PreferenceProvider> { CoreUtils.preferences() }
    factory<RecoveryPinProvider> { RecoveryProviderImpl() }
    single { GlobalCache.getInstance() }
    single<LoginProvider> { LoginProviderImpl() }
    // Each resolution builds a new instance that holds the shared preference and cache singletons;
    // androidContext throws unless Koin was started with a context.
    factory<PermissionsProvider> { PermissionsProviderImpl(androidContext(), get<PreferenceProvider>(), get<GlobalCache>()) }

    viewModel {
        OverviewViewModel(get<PermissionsProvider>())
    }

    // Koin resolves each constructor argument when the view model is created, and get throws if no
    // loaded module defines that type.
    viewModel {
        PinRecoveryViewModel(
            get<RecoveryPinProvider>(),
            get<ExecutePinRecoveryFirstStep>(),
            get<ExecutePinRecoverySecondStep>(),
            get<DoChallenge>()
        )
    }
}
