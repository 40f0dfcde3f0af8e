package app.util

import checkout.StatefulViewModel

/** The states of the app's features (their stateful view models). */
object FeatureStates {
    /** The current state of [feature]. */
    fun currentState(feature: StatefulViewModel<*>): Any? = feature.getState()
}
