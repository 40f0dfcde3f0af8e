package app.appliance.model

import app.messages.StatusLine
import app.status.StatusMessage

/** A status text of one line. */
data class SingleLineStatus(val text: String) : StatusMessage

/** A status text of several lines. */
data class MultiLineStatus(val lines: List<StatusLine>) : StatusMessage
