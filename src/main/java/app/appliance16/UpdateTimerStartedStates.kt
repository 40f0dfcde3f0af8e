package app.appliance16

import app.setup2.UpdateTimerStartedState

/** [UpdateTimerStartedState], for the Kotlin callers that name its flag. */
internal fun UpdateTimerStartedState(timerStarted: Boolean): UpdateTimerStartedState = app.setup2.UpdateTimerStartedState(timerStarted)
