package nt

/** The heat mode of a climate appliance, under the name the temperature lists take it by. */
typealias H_2 = app.dalvolia.model.HeatMode
