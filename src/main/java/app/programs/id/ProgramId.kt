package app.programs.id

/** A washer, dryer or dishwasher program id, under the name these importers give it. */
typealias ProgramId = app.program.ProgramId
