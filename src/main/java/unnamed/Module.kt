/*
 * Builds the Koin graph for login: remote data sources feed repositories, repositories feed
 * identification, challenge, migration and stats use cases, and those feed whichever login view
 * model the login type selects. Particular, lite and enterprise variants often share one interface
 * type, so the string qualifiers below are the only thing that tells them apart at lookup. Each
 * single is created lazily on first request and then reused. LoginProvider has no definition in
 * this module, so another loaded module must supply it before DeviceInfo or the view model is
 * resolved.
 */
package unnamed

import android.os.Build
import com.braroto.login.data.DataSource
import com.braroto.login.data.RemoteDataSource
import com.braroto.login.data.enterprise.DataSourceEnterprise
import com.braroto.login.data.enterprise.RepositoryEnterpriseImpl
import com.braroto.login.data.enterprise.remote.RemoteDataSourceEnterprise
import com.braroto.login.data.particular.DataSourceParticular
import com.braroto.login.data.particular.RepositoryParticularImpl
import com.braroto.login.data.particular.remote.RemoteDataSourceParticular
import com.braroto.login.data.particular.remote.RemoteDataSourceParticularLite
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.usecases.DoChallengeEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteIdentificationEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteProvisionMigration
import com.braroto.login.domain.enterprise.usecases.SendContractStatsLogin
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.enterprise.LoginEnterpriseViewModel
import com.braroto.login.presentation.viewmodels.particular.LoginParticularViewModel
import com.braroto.login.provider.LiteLoginIntegrator
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier names. A get(named(...)) must use exactly the same string as its definition, or Koin
 * finds no definition.
 */
const val PARTICULAR_REMOTE_DATASOURCE_TAG = "ParticularLoginRemoteDataSource"
const val PARTICULAR_LITE_REMOTE_DATASOURCE_TAG = "ParticularLiteLoginRemoteDataSource"
const val ENTERPRISE_REMOTE_DATASOURCE_TAG = "EnterpriseLoginRemoteDataSource"
const val PARTICULAR_REPOSITORY_TAG = "ParticularRepository"
const val PARTICULAR_LITE_REPOSITORY_TAG = "ParticularLiteRepository"
const val PARTICULAR_USECASE_TAG = "ParticularUseCase"
const val PARTICULAR_LITE_USECASE_TAG = "ParticularLiteUseCase"

val loginModule = module {

    single<DataSourceEnterprise>(named(ENTERPRISE_REMOTE_DATASOURCE_TAG)) { RemoteDataSourceEnterprise() }

    single<DataSourceParticular>(named(PARTICULAR_REMOTE_DATASOURCE_TAG)) { RemoteDataSourceParticular() }

    // Bound to the same DataSourceParticular type as the definition above, and both are qualified,
    // so a plain get<DataSourceParticular>() would match neither of them.
    single<DataSourceParticular>(named(PARTICULAR_LITE_REMOTE_DATASOURCE_TAG)) { RemoteDataSourceParticularLite() }

    // The only unqualified DataSource, so it is the instance passed as the second get() argument
    // to all three repositories below.
    single<DataSource> { RemoteDataSource() }

    single<DomainContract.RepositoryEnterprise> { RepositoryEnterpriseImpl(get(named(ENTERPRISE_REMOTE_DATASOURCE_TAG)), get()) }

    single<DomainContract.RepositoryParticular>(named(PARTICULAR_REPOSITORY_TAG)) { RepositoryParticularImpl(get(named(PARTICULAR_REMOTE_DATASOURCE_TAG)), get()) }

    // Same implementation class as the full repository; the two differ only in which particular
    // data source they wrap.
    single<DomainContract.RepositoryParticular>(named(PARTICULAR_LITE_REPOSITORY_TAG)) { RepositoryParticularImpl(get(named(PARTICULAR_LITE_REMOTE_DATASOURCE_TAG)), get()) }

    // The enterprise repository is registered without a qualifier, so a plain typed get() resolves
    // it here and in the other enterprise use cases.
    single { ExecuteIdentificationEnterprise(get<DomainContract.RepositoryEnterprise>()) }

    single { ExecuteProvisionMigration(get<DomainContract.RepositoryEnterprise>()) }

    single { SendContractStatsLogin(get<DomainContract.RepositoryEnterprise>()) }

    single<ExecuteIdentificationParticular>(named(PARTICULAR_USECASE_TAG)) { ExecuteIdentificationParticular(get(named(PARTICULAR_REPOSITORY_TAG))) }

    // The lite use case reaches the lite data source through the lite repository.
    single<ExecuteIdentificationParticular>(named(PARTICULAR_LITE_USECASE_TAG)) { ExecuteIdentificationParticular(get(named(PARTICULAR_LITE_REPOSITORY_TAG))) }

    // The particular challenge is wired only to the full particular repository, never to the lite
    // one.
    single { DoChallengeParticular(get(named(PARTICULAR_REPOSITORY_TAG))) }

    single { DoChallengeEnterprise(get<DomainContract.RepositoryEnterprise>()) }

    // The secure-payment side of the login, as the Application sets it up; the view model and the
    // login screen take it from here.
    single<LiteLoginProvider> { LiteLoginIntegrator.INSTANCE!! }

    // As a single, it reads the device and app values once, at first injection, and reuses them
    // afterwards.
    single {
        get<LoginProvider>().run {

            DeviceInfo(deviceUUID = getDeviceUUID(),
                appVersion = getAppVersion(),
                systemVersion = getDeviceOsVersion(),
                manufacturer = Build.MANUFACTURER,
                housingOv = getBuildVersion())
        }
    }

    // The view model implementation depends on the configured login type
    viewModel<LoginViewModel> {

        // The login type is read each time a view model is created. Each bare get() takes its type
        // from the parameter it fills, so the enterprise branch and the particular branch resolve
        // different challenge use cases.
        if (get<LoginProvider>().getLoginType() == LoginTypeVO.Enterprise) LoginEnterpriseViewModel(executeIdentificationEnterprise = get(),
            executeProvisionMigration = get(),
            sendContractStatsLogin = get(),
            loginProvider = get(),
            doChallenge = get(),
            deviceInfo = get(),
            clearCacheDocumentUC = get())
        else LoginParticularViewModel(executeIdentificationParticular = get(named(PARTICULAR_USECASE_TAG)),
            executeIdentificationParticularLite = get(named(PARTICULAR_LITE_USECASE_TAG)),
            loginProvider = get(),
            liteLoginProvider = getOrNull<LiteLoginProvider>(),
            doChallenge = get(),
            deviceInfo = get(),
            clearCacheDocumentUC = get())
    }
}
