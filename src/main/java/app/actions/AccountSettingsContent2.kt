package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.screens.TimeCardContent
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.listitem.BadgeContent
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus

/**
 * The content of a one-time routine event's card (a card's column content), in the shape
 * app/screens2/ScheduleScreens.kt builds it (beside [AccountSettingsContent]):
 * the time selector ([TimeCardContent]: [time], else [placeholder]; a picked time goes to
 * [onTimeChanged]) and below it the next seven days from [today], the event's day ([dateTime])
 * marked; a picked day goes to [onDayChanged] as an ISO date ("2026-12-16").
 */
class AccountSettingsContent2(
    private val time: String?,
    private val placeholder: String,
    private val onTimeChanged: Function1<Any?, Unit>,
    private val timeIcon: BadgeContent,
    @Suppress("UNUSED_PARAMETER") labels: LabelResolver,
    @Suppress("UNUSED_PARAMETER") timeFormatter: TimeFormatter,
    private val dateTime: LocalDateTime?,
    private val today: LocalDate,
    private val onDayChanged: Function1<Any?, Unit>,
    @Suppress("UNUSED_PARAMETER") dateIcon: BadgeContent,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TimeCardContent(time, placeholder, onTimeChanged, timeIcon, 16).invoke(scope, composer, 0)
        val days: @Composable () -> Unit = { DayRow(today, dateTime?.date, onDayChanged) }
        (days as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** The seven days from [today], [selected] in brackets; a click hands the day on as an ISO date. */
@Composable
private fun DayRow(today: LocalDate, selected: LocalDate?, onDayChanged: Function1<Any?, Unit>) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            for (offset in 0 until 7) {
                val day = today.plus(DatePeriod(days = offset))
                TextButton(onClick = { onDayChanged(day.toString()) }) {
                    val number = day.dayOfMonth.toString()
                    Text(text = if (day == selected) "[$number]" else number)
                }
            }
        }
    }
}
