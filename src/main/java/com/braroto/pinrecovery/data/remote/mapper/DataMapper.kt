/*
 * Converts a domain pin recovery request into the one request DTO shape. The concrete subtype
 * decides which fields get filled, and for the first step a flag also decides whether phone data
 * is sent.
 */
package com.braroto.pinrecovery.data.remote.mapper

import com.braroto.pinrecovery.data.remote.dto.PinRecoveryRequestDto
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.braroto.pinrecovery.domain.model.PinRecoveryStep1Request
import com.braroto.pinrecovery.domain.model.PinRecoveryStep2Request

fun BasePinRecoveryRequest.transform(isBrarotoSpain:Boolean?=false) : PinRecoveryRequestDto {
    return if (this is PinRecoveryStep1Request) {
        // A null flag fails the == true check, so it takes the alias-only branch, the same as
        // false.
        if(isBrarotoSpain==true) {
            PinRecoveryRequestDto( alias = alias, phone = numPhone, prefix = numPrefix)
        }else{
            PinRecoveryRequestDto( alias)
        }
    } else if(this is PinRecoveryStep2Request){
        PinRecoveryRequestDto(
            alias = alias,
            cvv = cvv,
            expiryDate = expiryDate,
            cardNumber = cardNumber,
            secondFactor = secondFactor,
            idSession = idSession
        )
    }else{
        // Any other subtype yields a DTO built with all default arguments.
        PinRecoveryRequestDto()
    }


}
