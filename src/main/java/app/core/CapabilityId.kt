package app.core

/** The error ids of an air conditioner's error list, under the name the action screens give them. */
typealias CapabilityId = app.dalvolia.model.ErrorId
