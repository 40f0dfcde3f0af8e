package app.ui11

import app.airpurifier.ui.Zone
import app.api.TextKey

/** The text key of the zone's name, as the role selector reads it. */
val Zone.labelKey: TextKey
    get() = label
