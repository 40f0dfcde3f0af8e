package app.oven.programs

import appliance.oven.OvenProgram

/** A row of an oven's program list: the [program] it picks. */
data class ProgramItem(val program: OvenProgram)
