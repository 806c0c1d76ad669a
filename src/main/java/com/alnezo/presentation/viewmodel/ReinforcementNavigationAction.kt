/*
 * Lists the navigation steps the reinforcement screen can ask for: fingerprint setup, one of three
 * runtime permission requests, or closing.
 */
package com.alnezo.presentation.viewmodel

sealed class ReinforcementNavigationAction {
    object NavigateToFPSetup : ReinforcementNavigationAction()
    object RequestCameraPermission : ReinforcementNavigationAction()
    object RequestNotificationsPermission : ReinforcementNavigationAction()
    object RequestLocationPermission : ReinforcementNavigationAction()
    object Dismiss : ReinforcementNavigationAction()
}
