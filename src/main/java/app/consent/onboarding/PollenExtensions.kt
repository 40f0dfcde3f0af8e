package app.consent.onboarding

import app.flags.PollenData
import pollen.PollenRiskLevel
import pollen.PollenType

/** The risk level's place on a pollen scale (its position, low first). */
fun PollenRiskLevel.sensorLevel(): Int = ordinal

/** Whether the pollen data holds a reading of [type]. */
fun PollenData.hasData(type: PollenType): Boolean = pollenMap[type] == true
