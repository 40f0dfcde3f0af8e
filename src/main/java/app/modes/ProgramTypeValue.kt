package app.modes

import app.ui11.ProgramType

/** The option value a quick-select program carries on the wire (its option id). */
internal fun ProgramType.value(): String = id
