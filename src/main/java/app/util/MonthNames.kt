package app.util

import app.api.TextKey

/** The names of the months. */
object MonthNames {
    /** The text key of the name of [month] (1 to 12) in the nominative (see [LocaleHelper.getMonthNominative]). */
    fun monthNominative(month: Int): TextKey = LocaleHelper.getMonthNominative(month)
}
