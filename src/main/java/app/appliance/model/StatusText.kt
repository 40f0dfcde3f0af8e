package app.appliance.model

import app.ui10.StatusBody

/** A status card body that is one line of text (may be empty). */
data class StatusText(val text: String) : StatusBody
