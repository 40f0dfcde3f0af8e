package app.dispatch

import analytics.ApplianceNameUpdate
import app.flow.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow

/** The holder of a screen's snackbar state, which a failed load updates (ErrorHandlerContinuation case 2). */
class LifetimeContinuation(
    val state: StateHolder = MutableStateFlow<Any?>(ApplianceNameUpdate()),
)
