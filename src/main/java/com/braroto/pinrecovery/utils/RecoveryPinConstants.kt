/*
 * Top-level compile-time constants giving the minimum, maximum or exact lengths for PIN recovery
 * and provisioning inputs.
 */
package com.braroto.pinrecovery.utils

const val PINRECOVERY_PHONE_MIN_LENGTH = 9

const val PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH = 4

const val PINRECOVERY_COORDINATOR_CARD_MAX_LENGTH = 10

const val PINRECOVERY_SMS_CODE_LENGTH = 6

const val PINRECOVERY_EXPIRY_DATE_LENGTH = 4

const val PINRECOVERY_CCV_LENGTH = 3

const val PROVISION_PIN_LENGTH = 4
