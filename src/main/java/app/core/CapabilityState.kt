package app.core

/** Whether an error of the error list applies, under the name the action screens give it. */
typealias CapabilityState = app.dalvolia.model.ErrorState
