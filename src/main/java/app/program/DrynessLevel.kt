package app.program

/** The dryness levels of a dryer program, under the name the option details give them. */
typealias DrynessLevel = app.cooking.ui.ProgramIdCompanion
