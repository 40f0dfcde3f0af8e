package app.viewmodel2

import app.device.TimeFormatter
import formatting.formatCustomDate
import kotlinx.datetime.LocalDateTime
import org.koin.core.context.GlobalContext

/**
 * A date and time in the app's time formatter's default pattern; no date gives an empty text.
 */
fun FlowViewModel.formatCustomDate(dateTime: LocalDateTime?): String =
    dateTime?.let { GlobalContext.get().get<TimeFormatter>().formatCustomDate(it) } ?: ""
