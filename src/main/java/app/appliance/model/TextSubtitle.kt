package app.appliance.model

import app.ui10.StatusSubtitle

/** A status card subtitle that is one line of [text]. */
data class TextSubtitle(val text: String) : StatusSubtitle
