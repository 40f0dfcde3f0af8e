package app.programs.list

/** One row of a program list: the oven program it shows ([app.oven.programs.ProgramItem.program]). */
typealias ProgramItem = app.oven.programs.ProgramItem
