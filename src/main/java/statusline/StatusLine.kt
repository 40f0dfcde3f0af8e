package statusline

/** One line of an appliance's status: its full [text] and its compact form. */
data class StatusLine(val text: String, val smallText: String)
