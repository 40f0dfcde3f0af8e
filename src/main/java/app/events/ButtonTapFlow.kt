package app.events

import kotlinx.coroutines.flow.Flow

/**
 * The flow of a screen's button taps, as app.ui10.TimerActionHandler.ButtonTapsEffect collects it:
 * each tap that [taps] emits is handed to the effect's handler.
 */
class ButtonTapFlow(taps: Flow<Any?>) : Flow<Any?> by taps
