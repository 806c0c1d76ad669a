package com.zenrivan.subidagenerica

/**
 * The steps of WizzardBaseActivity (noStepValue, firstStepValue) under the names that
 * SubidaGenericaActivity matches in its `when` branches.
 */
const val NO_STEP = -1
const val FIRST_STEP = 1
