package com.braroto.pinrecovery.data.remote.mapper

import com.braroto.pinrecovery.data.remote.dto.PinRecoveryRequestDto
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.braroto.pinrecovery.domain.model.PinRecoveryStep1Request
import com.braroto.pinrecovery.domain.model.PinRecoveryStep2Request

fun BasePinRecoveryRequest.transform(isBrarotoSpain:Boolean?=false) : PinRecoveryRequestDto {
    return if (this is PinRecoveryStep1Request) {
        // Null counts as false here, so only an explicit true sends the alias as address along
        // with the phone data.
        if(isBrarotoSpain==true) {
            PinRecoveryRequestDto( address = alias, numPhone = numPhone, numPrefix = numPrefix)
        }else{
            PinRecoveryRequestDto( alias)
        }
    } else if(this is PinRecoveryStep2Request){
        PinRecoveryRequestDto(
            alias,
            cvv = cvv,
            expirationDate= expiryDate,
            pan = cardNumber,
            otpCode = secondFactor,
            proId = idSession
        )
    }else{
        // Any other subtype maps to an all-default DTO.
        PinRecoveryRequestDto()
    }


}
