package app.util

import app.ui10.HardnessFormat

/** The code part of a selector key ("TEMP_40" gives "40", "COLD" gives "0"), as [HardnessFormat.toCodeValue] reads it. */
fun String.toCodeValue(): String = HardnessFormat.toCodeValue(this)
