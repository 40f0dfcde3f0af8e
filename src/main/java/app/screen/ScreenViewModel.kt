package app.screen

import app.analytics.AnalyticsTracker
import checkout.StatefulViewModel

/** A screen's view model: holds its [ScreenState] and loads the screen. */
abstract class ScreenViewModel(initialState: ScreenState, tracker: AnalyticsTracker) : StatefulViewModel<ScreenState>(initialState, tracker) {
    /** Sets the screen's state to [state]. */
    fun updateState(state: ScreenState) = updateState { state }

    abstract suspend fun loadScreen()
}
