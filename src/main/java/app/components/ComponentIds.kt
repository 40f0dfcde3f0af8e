package app.components

import app.cooking.ui.ProgramIdCompanion
import app.programs.ProgramId

// The component ids that ComponentIdFilter lists, as it reads them.

/** The id of the program's component: the program's value on the wire. */
fun ProgramId.componentId(): String = value

/** The id of the dryness level's component: its wire value, which is its name. */
fun ProgramIdCompanion.componentId(): String = name
