/*
 * Names the two phases of a login animation: START and END.
 */
package com.braroto.login.presentation.activity

enum class LoginAnimationState {
    START,
    END
}
