package oven.model

/** The cooking functions and programs of an oven cavity, under the name this flow gives them. */
typealias OvenProgramKind = appliance.oven.CavityUnknownKind
