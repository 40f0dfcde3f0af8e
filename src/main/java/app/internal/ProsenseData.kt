package app.internal

/** The program settings of a cycle under the name the dishwasher's component data gives it. */
typealias ProsenseData = ProgramSettings
