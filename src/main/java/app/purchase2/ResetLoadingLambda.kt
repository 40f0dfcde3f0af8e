package app.purchase2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.care.meatball.ApplianceActionHub

// Waits for the given time, then sets the held state back to false.
suspend fun resetLoading(delayMillis: Long, stateHolder: ApplianceActionHub) {
    // Suspends for delayMillis before touching the state, so the flag stays set at least that
    // long; a cancelled coroutine never reaches the reset.
    delay(delayMillis)
    val state = stateHolder.secondaryRef as MutableStateFlow<Any?>
    // The cast fails with ClassCastException if secondaryRef holds anything other than a MutableStateFlow.
    state.value = false
}
