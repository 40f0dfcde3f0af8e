package app.ui11

import androidx.annotation.StringRes

/** A note that something runs out: the string resource [textRes] with [date] put into it. */
data class ExpiryNote(@StringRes val textRes: Int, val date: String)
