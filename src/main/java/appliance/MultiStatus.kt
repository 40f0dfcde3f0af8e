package appliance

import app.ui10.StatusBody
import statusline.StatusLine

/** A status of several lines, each with its full and compact text. */
data class MultiStatus(val lines: List<StatusLine>) : StatusBody
