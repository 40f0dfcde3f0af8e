package app.plan.cache

import app.appliance.model2.ScreenFlowState

/** The user enters the network by hand: the automatic scan step was skipped. */
val ScreenFlowState.isManual: Boolean get() = isSkipped
