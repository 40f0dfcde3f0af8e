package app.api

/** The programs told apart by id, under the name the appliance text formatter imports. */
typealias ProgramId = app.program.ProgramId
