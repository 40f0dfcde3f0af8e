package app.account.ui

import androidx.compose.ui.focus.FocusManager as SessionHelper
import androidx.compose.ui.input.pointer.PointerInputScope as VolumeUnit
import app.map2.FocusClearCallback

/** Waits for taps on [flow] and hands each one to a callback bound to the session. */
class FlowCollectJob(private val session: SessionHelper) {
    /**
     * Suspends for as long as the flow is collected; each tap is passed to a focus-clear callback
     * holding the session.
     */
    suspend fun run(flow: VolumeUnit) {
        flow.collectAndWait(focusClear = FocusClearCallback(session, 2))
    }
}
