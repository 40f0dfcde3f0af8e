package appliance

import app.ui10.StatusBody

/** A status of one line of text. */
data class SingleStatus(val text: String) : StatusBody
