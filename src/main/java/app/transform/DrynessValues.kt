package app.transform

import app.cooking.ui.ProgramIdCompanion

/** The dryness level's wire value: its name (the form [ProgramIdCompanion.fromValue] reads). */
fun ProgramIdCompanion.value(): String = name
