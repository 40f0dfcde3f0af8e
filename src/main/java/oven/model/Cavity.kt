package oven.model

/** A cavity of the oven, under the name this flow gives it. */
typealias Cavity = appliance.oven.CavityPosition
