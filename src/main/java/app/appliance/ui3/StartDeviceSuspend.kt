/*
 * Collects the command channel through a ResumeDispatcher with code 29, which wraps a
 * DeviceCommand with code 0. The DeviceCommand is built from the navigation controller, snackbar
 * controller, label resolver and pending-navigation state.
 */
package app.appliance.ui3

import app.coroutine3.ResumeDispatcher
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

suspend fun startDeviceSuspend(stateAction: CommandChannel, clickEffect: NavController, sharedFlow: SnackbarController, defaultPresent: LabelResolver, pendingNavigation: MutableState<Any?>) {
    stateAction.collect(ResumeDispatcher(DeviceCommand(clickEffect, sharedFlow, defaultPresent, pendingNavigation, 0), 29))
}
