package app.screens2

import app.api.Keys
import app.connectivity2.LabelResolver

// The hours-and-minutes text of a duration, moved here from HelpScreens.kt so that the oven's
// recipe step timer (appliance.oven.StepTimer) need not wait for that file.

// The duration passed in is measured in seconds.
fun formatDuration(minutes: Int, languageService: LabelResolver, useLong: Boolean): String {
    val totalHours = minutes / 3600
    val remainingMinutes = minutes / 60 % 60
    // The long form goes through a plural lookup keyed on the hour count, while the short form
    // uses one fixed format string for any count.
    val hourPart = if (useLong) {
        languageService.getPluralString(Keys.textKey("Time_Hours_Long_Plural"), totalHours, totalHours.toString())
    } else languageService.getFormattedString(Keys.keyOf("Timer_Hours"), totalHours.toString())
    val minutePart = languageService.getFormattedString(Keys.keyOf("Time_Minutes_Short"), remainingMinutes.toString())
    // Under one hour only minutes are shown, and whole hours drop the minute part: 3600 shows just
    // the hour text, 3660 shows hour and minute text joined by a space.
    return if (totalHours == 0) minutePart else if (remainingMinutes != 0) "$hourPart $minutePart" else hourPart
}
