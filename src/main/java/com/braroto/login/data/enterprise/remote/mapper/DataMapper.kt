/*
 * Converts enterprise login data between domain models and network DTOs in both directions:
 * request models become request DTOs, and response DTOs become domain models. Most functions copy
 * fields one to one. Nested DTOs such as contracts and advertising are mapped by calling the
 * matching transform on each of them. The request mappers also take device data from the model's
 * deviceInfo. For identification, they also read the platform and the security library at call
 * time.
 */
package com.braroto.login.data.enterprise.remote.mapper

import android.os.Build
import com.braroto.login.data.common.LoginRequestParam
import com.braroto.login.data.enterprise.remote.dto.AdvertisingDTO
import com.braroto.login.data.enterprise.remote.dto.ClientContractDTO
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogDTO
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogRequestDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationRequestEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationRequestEnterpriseDTO
import com.braroto.login.domain.enterprise.model.Advertising
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.trusteer_library.security.TrusteerSecurityInfoWrapper

/**
 * Each contract DTO is mapped in list order, so an empty contractList gives an empty domain list.
 */
fun IdentificationEnterpriseDTO.transform() = IdentificationEnterprise(
    result = result,
    clientId = clientId,
    userName = userName,
    contractList = contractList.map { clientContractDTO -> clientContractDTO.transform() }
)

/**
 * authenticationMode becomes BIOMETRIC_ACCESS only when biometricAccess is exactly true; false and
 * null both give PIN_ACCESS. The security info and Build.MANUFACTURER are read again on every
 * call, and appVersion and swVersion both get deviceInfo.appVersion.
 */
fun IdentificationRequestEnterprise.transform() =
    IdentificationRequestEnterpriseDTO(
        pin = pin,
        cgid = cgid,
        deviceId = deviceInfo.deviceUUID,
        vendorDeviceId = deviceInfo.manufacturer,
        appVersion = deviceInfo.appVersion,
        swVersion = deviceInfo.appVersion,
        platform = LoginRequestParam.PLATFORM,
        variant = LoginRequestParam.VARIANT,
        notificationAppId = notificationAppId,
        notificationToken = notificationToken,
        supportedNotifications = supportedNotifications,
        trusteerPinpointEventSend = trusteerPinpointEventSend,
        trusteerPinpointEventID = trusteerPinpointEventID,
        authenticationMode = if (biometricAccess == true) {
            "BIOMETRIC_ACCESS"
        } else {
            "PIN_ACCESS"
        },
        screenSize = screenSize,
        deviceDensity = deviceDensity,
        suspiciousLibraries = suspiciousLibraries,
        deviceInfo = TrusteerSecurityInfoWrapper.getSecurityInfo(),
        devName = Build.MANUFACTURER,
    )

/**
 * Device fields are sent twice: deviceId and deviceIdC both get deviceInfo.deviceUUID, and vendor
 * and vendorC both get manufacturer. The model's rnd fills the DTO's random field.
 */
fun ProvisionMigrationRequestEnterprise.transform() = ProvisionMigrationRequestEnterpriseDTO(
    user = user,
    pin = pin,
    token = token,
    buildVersion = deviceInfo.housingOv,
    vendor = deviceInfo.manufacturer,
    deviceId = deviceInfo.deviceUUID,
    language = language,
    random = rnd,
    swVersion = deviceInfo.appVersion,
    deviceIdC = deviceInfo.deviceUUID,
    vendorC = deviceInfo.manufacturer,
    appVersion = deviceInfo.appVersion
)

fun ProvisionMigrationEnterpriseDTO.transform() = ProvisionMigrationEnterprise(
    result = result,
    cgid = cgid,
    nlicencia = nlicencia,
    platform = platform,
    warning = warning
)

fun ClientContractDTO.transform() = ClientContract(
    idClientContract = idClientContract,
    clientNumber = clientNumber,
    idContract = idContract,
    contractDenomination = contractDenomination,
    notifHashId = notifHashId,
    numPendingSign = numPendingSign,
    language = language,
    accountFormat = accountFormat,
    dateFormat = dateFormat,
    amountFormat = amountFormat,
    cardFormat = cardFormat
)

/**
 * Only the contract and online identifiers go into the log request.
 */
fun EnterpriseContractLogRequest.transform() = EnterpriseContractLogRequestDTO(
    contractID = contractID,
    onlineID = onlineID
)

/**
 * The DTO field datetimeLastAccess is copied into dateTimeLastAccess, and a null advertising stays
 * null rather than being mapped.
 */
fun EnterpriseContractLogDTO.transform() = EnterpriseContractLog(
    result = result,
    dateLastAccess = dateLastAccess,
    dateTimeLastAccess = datetimeLastAccess,
    unreadMessages = unreadMessages,
    showUnreadMessages = showUnreadMessages,
    advertising = advertising?.transform(),
    internalCampaignUrl = internalCampaignUrl
)

/**
 * Copies the advertising fields one to one; the contract log mapper calls it only when advertising
 * is present.
 */
fun AdvertisingDTO.transform() = Advertising(
    version = version,
    url = url,
    enableJavascript = enableJavascript
)
