package app.appliance

/** An oven program (see [ovens.OvenProgram]). */
typealias OvenProgram = ovens.OvenProgram
