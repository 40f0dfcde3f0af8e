/*
 * Converts between clock times, weekday lists and seven-field cron strings ordered seconds,
 * minutes, hours, day of month, month, day of week, year, and draws one selectable row of a
 * rounded settings-style list. On the building side, buildTimeEntries hands each parsed time to
 * buildCronEntries, which writes one string per weekday through the string overload of formatCron,
 * while formatTimeRange folds everything into a single CronExpression. On the reading side,
 * parseWeekdays, appendWeekday, expandEntityCron and the cronTo functions start from parseCron and
 * pick fields back out. The functions keep no shared state, and most of them treat a blank string
 * or the literal text "null" as having no schedule.
 */
@file:JvmName("CronHelper")
package app.ui11

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dimens.AppDimens
import co.CronExpression
import app.icons.AppIcons
import app.listitem.ListItemPosition
import app.modifier.selectableItem
import app.progress.ItemColor
import app.ui11.AppText
import app.screens2.HorizontalSpacer
import app.screens2.ListDivider
import app.meltezo.RoutineDto
import theme.AppTheme
import app.ui10.IconView
import app.weekday.Weekday
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Copies every field of the moment except day of week, which is "?" because day of month is
 * already fixed, and nothing is zero-padded, so 09:05:07 yields seconds "7", minutes "5" and hours
 * "9".
 */
fun formatCron(currentDateTime: LocalDateTime): String {
    val seconds = currentDateTime.second.toString()
    val minutes = currentDateTime.minute.toString()
    val hours = currentDateTime.hour.toString()
    val daysOfMonth = currentDateTime.dayOfMonth.toString()
    val months = currentDateTime.monthNumber.toString()
    val dayOfWeek = "?"
    val years = currentDateTime.year.toString()
    return "$seconds $minutes $hours $daysOfMonth $months $dayOfWeek $years"
}

fun parseWeekdays(cronString: String): List<String> {
    // The literal text "null" is handled like a blank string, so both give an empty list without
    // reaching parseCron.
    if (cronString.isBlank() || cronString == "null") return emptyList()
    val daysOfWeek = parseCron(cronString).daysOfWeek
    // "*" expands to every weekday's full name, and a listed field is mapped to full names too.
    // An abbreviation with no match becomes an empty string rather than being dropped.
    if (daysOfWeek == "*") return Weekday.values().map { Weekday.getFullNameFromAbbrev(it.getAbbreviation()) ?: "" }
    // "?" means no weekday constraint, so no names are reported.
    if (daysOfWeek == "?") return emptyList()
    return daysOfWeek.split(",").map {
        Weekday.getFullNameFromAbbrev(
            it,
        ) ?: ""
    }
}

fun appendWeekday(cronString: String, weekday: String): String {
    val hasCron = !cronString.isBlank() && cronString != "null"
    val hasWeekday = !weekday.isBlank() && weekday != "null"
    // The duplicate check searches the whole cron string for the weekday text, not only the
    // day-of-week field.
    if (hasCron && hasWeekday && cronString.contains(weekday)) return cronString

    val cron = parseCron(cronString)
    val existingDays = cron.daysOfWeek

    // The new day is always appended after a comma, keeping the existing order of days.
    val newDaysOfWeek = "$existingDays,$weekday"

    val result = buildString {
        // Keeps the five fields before the old day field, then writes the
        // extended list and a "*" year. For example, "0 0 9 ? * MON *" with "TUE" becomes "0 0 9 ?
        // * MON,TUE *".
        append(cronString.split(" ").take(5).joinToString(" ", postfix = " "))
        append(newDaysOfWeek)
        append(" *")
    }
    return result
}

fun buildTimeEntries(weekdays: List<String>?, startTime: String?, endTime: String?): ArrayList<Pair<String, String>> {
    val timeEntries = ArrayList<Pair<String, String>>()
    // An empty result comes back when there are no weekdays or when both times are missing; one
    // present time is enough to continue.
    if (weekdays.isNullOrEmpty() || (startTime.isNullOrBlank() && endTime.isNullOrBlank())) return timeEntries
    // All "start" entries are added before any "end" entry. A malformed time string makes
    // LocalTime.parse throw out of this function, unlike formatTimeRange, which swallows the
    // failure.
    if (!startTime.isNullOrBlank()) {
        val startDateTime = LocalTime.parse(startTime)
        val entries = buildCronEntries(weekdays, startDateTime, "start")
        timeEntries.addAll(entries)
    }
    if (!endTime.isNullOrBlank()) {
        val endDateTime: LocalTime = LocalTime.parse(endTime)
        val entries = buildCronEntries(weekdays, endDateTime, "end")
        timeEntries.addAll(entries)
    }
    return timeEntries
}

/**
 * Produces one (type, cron) pair per weekday in input order. For 09:30 each string reads "0 30 9 ?
 * * " followed by the abbreviation from Weekday and " *", with month and year left open.
 */
fun buildCronEntries(weekdays: List<String>, time: LocalTime, type: String): ArrayList<Pair<String, String>> = weekdays.map {
    val seconds = time.second.toString()
    val minutes = time.minute.toString()
    val hours = time.hour.toString()
    val day = "?"
    val months = "*"
    val dayOfWeek: String = Weekday.getAbbrevFromFullName(it)
    val years = "*"
    // Uses the seven-string overload below, not the LocalDateTime one.
    val cronString: String = formatCron(seconds, minutes, hours, day, months, dayOfWeek, years)
    Pair(type, cronString)
}.toCollection(ArrayList())

fun formatTimeRange(weekdays: List<String>, startTime: String?, endTime: String?): String {
    if (weekdays.isNullOrEmpty() || (startTime.isNullOrBlank() && endTime.isNullOrBlank())) return ""

    // Parse start and end times; a parse failure leaves that time and every later one null
    var startDateTime: LocalTime? = null
    var endDateTime: LocalTime? = null
    try {
        startDateTime = if (!startTime.isNullOrBlank()) {
            LocalTime.parse(startTime)
        } else {
            null
        }
        endDateTime = if (!endTime.isNullOrBlank()) {
            LocalTime.parse(endTime)
        } else {
            null
        }
    } catch (_: Exception) {
    }
    // Every weekday shares this single day-of-week list, for example two days joined as two
    // abbreviations with a comma.
    val daysOfWeek = weekdays.joinToString(",", transform = Weekday.Companion::getAbbrevFromFullName)

    // Build one expression, using ranges when both times are present
    val mergedExpression =
        when {
            // With both times, each field becomes its own start-end pair, so 09:30:00 to 17:00:00
            // gives seconds "0-0", minutes "30-0" and hours "9-17".
            startDateTime != null && endDateTime != null -> {
                CronExpression(
                    seconds = "${startDateTime.second}-${endDateTime.second}",
                    minutes = "${startDateTime.minute}-${endDateTime.minute}",
                    hours = "${startDateTime.hour}-${endDateTime.hour}",
                    daysOfWeek = daysOfWeek,
                )
            }
            // With only a start time, or with an end time that failed to parse, the fields are
            // single values from the start.
            startDateTime != null -> {
                CronExpression(
                    seconds = "${startDateTime.second}",
                    minutes = "${startDateTime.minute}",
                    hours = "${startDateTime.hour}",
                    daysOfWeek = daysOfWeek,
                )
            }
            // Reached when only the end time is present and parsed.
            endDateTime != null -> {
                CronExpression(
                    seconds = "${endDateTime.second}",
                    minutes = "${endDateTime.minute}",
                    hours = "${endDateTime.hour}",
                    daysOfWeek = daysOfWeek,
                )
            }
            else -> null
        }

    // When neither time parsed, the result is an empty string rather than an exception.
    return mergedExpression?.toString().orEmpty()
}

fun expandEntityCron(entity: RoutineDto): ArrayList<RoutineDto> {
    val cronRaw = entity.taskRef?.cronString ?: ""
    // A missing taskRef or a blank or "null" cron returns a one-item list holding the original
    // entity itself, not a copy.
    if (cronRaw.isBlank() || cronRaw == "null") return ArrayList(listOf(entity))
    val expandedEntities = ArrayList<RoutineDto>()
    val parts = parseCron(cronRaw)
    val clean = parseCron(cronRaw)
    // "*" is expanded into the first three letters of every Weekday constant name, while a listed
    // field is split on commas as written.
    val allWeekdays: List<String> = if (parts.daysOfWeek == "*") {
        Weekday.values().map { it.name.take(3) }
    } else {
        parts.daysOfWeek.split(",")
    }
    // Everything before the day-of-week field
    val prefix = cronRaw.split(" ").take(5).joinToString(" ", postfix = " ")
    // Each day gets its own copy with the original first five fields, that day alone and the
    // parsed year. For example, "0 0 9 ? * MON,WED *" becomes one entity with "0 0 9 ? * MON *"
    // and one with "0 0 9 ? * WED *". taskRef cannot be null here, because a null taskRef already
    // returned above.
    allWeekdays.forEach { day ->
        expandedEntities.add(
            entity.copy(
                taskRef = entity.taskRef?.copy(cronString = "$prefix$day ${clean.years}"),
            ),
        )
    }
    return expandedEntities
}

/**
 * Clips the modifier to the given shape.
 *
 * @param modifier The Modifier to which the shape will be applied.
 * @param ribbonShape The shape to clip to.
 * @return A new Modifier with the applied transformations.
 */
fun applyShape(modifier: Modifier, ribbonShape: Shape): Modifier = modifier.graphicsLayer(
    shape = ribbonShape,
    clip = true,
)

/**
 * Clips the modifier to its rectangular bounds.
 *
 * @param modifier The Modifier to clip.
 * @return A new Modifier clipped with the default rectangle shape.
 */
fun clearShape(modifier: Modifier): Modifier = modifier.graphicsLayer(
    clip = true,
)

/**
 * Renders a clickable row: the optional icon, then the title with a subtitle that appears only
 * when selected or showDetails is set, then a check mark when selected, then an optional divider.
 * The corner rounding comes from the row's position in the list.
 */
@Composable
fun RadioListItem(
    id: String? = null,
    title: String,
    subtitle: String,
    showDetails: Boolean = false,
    index: Int = Int.MAX_VALUE,
    icon: Int? = null,
    selected: Boolean = false,
    isDisabled: Boolean = false,
    isDarkMode: Boolean = false,
    modifier: Modifier = Modifier,
    position: ListItemPosition,
    textColor: ItemColor,
    onItemClick: () -> Unit,
) {
    val showRadioButton = false

    val baseModifier = modifier

    // TOP rounds only the upper corners, BOTTOM only the lower ones and SINGLE all four. Any other
    // position keeps square edges, so stacked rows join into one rounded block.
    val containerModifier = when (position) {
        ListItemPosition.TOP -> applyShape(
            baseModifier,
            RoundedCornerShape(topStart = AppDimens.corners.radius, topEnd = AppDimens.corners.radius),
        )
        ListItemPosition.BOTTOM -> applyShape(
            baseModifier,
            RoundedCornerShape(bottomEnd = AppDimens.corners.radius, bottomStart = AppDimens.corners.radius),
        )
        ListItemPosition.SINGLE -> applyShape(baseModifier, RoundedCornerShape(AppDimens.corners.radius))
        else -> baseModifier
    }

    val borderColor = AutoGreen
    val selectedLocal = selected

    val backgroundColor = when (textColor) {
        ItemColor.OnSurface -> AppTheme.colors.surface

        ItemColor.OnBackground -> AppTheme.colors.background
    }

    // The clip from containerModifier comes before background in the chain, so the background
    // color is cut to the rounded shape.
    Column(
        modifier = containerModifier
            .wrapContentHeight(Alignment.CenterVertically)
            .background(backgroundColor, RectangleShape)
            .selectableItem(enabled = !isDisabled, selected = selectedLocal, onClick = onItemClick),
    ) {
        // The alpha is applied to the inner Row only, so a disabled item dims its icon, texts and
        // check mark but not the divider below.
        val itemAlpha = if (isDisabled) ContentAlpha.disabled else 1f

        Row(
            modifier = Modifier
                .alpha(itemAlpha)
                .padding(horizontal = AppDimens.spacing.large, vertical = AppDimens.spacing.large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.let {
                IconView(
                    painter = painterResource(it),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
                )
                // Added only when an icon is drawn, so titles without an icon start at the padding
                // edge.
                HorizontalSpacer(16)
            }

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row {
                    // Radio button for the selection state, currently hidden
                    if (showRadioButton) {
                        // onClick is null so the button itself takes no input, and the click is
                        // handled by selectableItem on the whole column.
                        RadioButton(
                            selected = selectedLocal,
                            enabled = !isDisabled, // Disabled together with the item
                            colors = RadioButtonDefaults.colors(
                                selectedColor = borderColor, // Set selected color
                                unselectedColor = Color.Transparent, // Transparent when not selected
                                disabledSelectedColor = borderColor, // Retain selected color when disabled
                                disabledUnselectedColor = Color.Transparent, // Transparent when disabled
                            ),
                            onClick = null,
                        )
                    }

                    // Title
                    AppText(
                        modifier = Modifier.testTag("Radio list Item_$title"),
                        text = title,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )
                }

                // Hidden when the subtitle is blank, even if the row is selected. index is passed
                // as maxLines, and its default of Int.MAX_VALUE leaves the subtitle unlimited.
                AnimatedVisibility(
                    visible = (selectedLocal || showDetails) && !subtitle.isBlank(),
                ) {
                    AppText(
                        text = subtitle,
                        maxLines = index,
                    )
                }
            }

            if (selectedLocal) {
                HorizontalSpacer(16)
                IconView(
                    painter = painterResource(AppIcons.check),
                    colorFilter = ColorFilter.tint(AppTheme.colors.accent),
                )
            }
        }

        // The divider sits outside the padded Row and gets its own horizontal inset, so it lines
        // up with the text.
        if (position.hasDivider()) {
            ListDivider(
                modifier = Modifier.padding(horizontal = AppDimens.spacing.large),
            )
        }
    }
}

/**
 * Joins the seven fields with single spaces in cron order. A null daysOfWeek is written as the
 * text "null" by the string template.
 */
fun formatCron(seconds: String, minutes: String, hours: String, daysOfMonth: String, months: String, daysOfWeek: String?, years: String): String = "$seconds $minutes $hours $daysOfMonth $months $daysOfWeek $years"

fun cronToTimeString(cronString: String): String {
    if (cronString.isBlank() || cronString == "null") return ""
    // Every "-null" is turned into a space before parsing.
    val cleanCron = cronString.replace("-null", " ")
    val cronExpr = parseCron(cleanCron)
    // Each field is read through extractHourSuffix and the results are joined hour first, although
    // the cron string stores seconds first.
    val hour = extractHourSuffix(cronExpr.hours)
    val minute = extractHourSuffix(cronExpr.minutes)
    val second = extractHourSuffix(cronExpr.seconds)
    return "$hour:$minute:$second"
}

fun cronToTimePair(cronString: String): Pair<String, String> {
    if (cronString.isBlank() || cronString == "null") return Pair("", "")
    // Unlike cronToTimeString, no "-null" text is removed before parsing here.
    val cronExpr = parseCron(cronString)
    val hour = extractHourSuffix(cronExpr.hours)
    val minute = extractHourSuffix(cronExpr.minutes)
    val second = extractHourSuffix(cronExpr.seconds)

    // The second time applies extractMinuteSuffix to the same three fields. The pair is the
    // extractHourSuffix reading first and the extractMinuteSuffix reading second, each formatted
    // as hour:minute:second.
    val minuteHour = extractMinuteSuffix(cronExpr.hours)
    val minuteMinute = extractMinuteSuffix(cronExpr.minutes)
    val minuteSecond = extractMinuteSuffix(cronExpr.seconds)

    return Pair("$hour:$minute:$second", "$minuteHour:$minuteMinute:$minuteSecond")
}
