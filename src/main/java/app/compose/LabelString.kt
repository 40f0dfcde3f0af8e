package app.compose

import app.connectivity2.ResourceStrings

/** The text of the key named [key]. */
fun labelString(key: String): String = ResourceStrings.formatString(key)
