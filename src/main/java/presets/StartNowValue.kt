package presets

import time.Platform

/** The preset detail's "start now" choice, with the [navigator] that it opens. */
data class StartNowValue(
    val label: String = "",
    val navigator: Platform? = null,
)
