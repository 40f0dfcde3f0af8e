package app.steps

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The text of step [index] (1 to 3) of the drum clean how-to; empty for any other number. */
fun drumCleanStep(index: Int): String = when (index) {
    1 -> ResourceStrings.formatString(Keys.keyOf("Maintenance_CleanDrum_Howto_Step1"))
    2 -> ResourceStrings.formatString(Keys.keyOf("Maintenance_CleanDrum_Howto_Step2"))
    3 -> ResourceStrings.formatString(Keys.keyOf("Maintenance_CleanDrum_Howto_Step3"))
    else -> ""
}
