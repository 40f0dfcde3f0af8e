/*
 * Holds small standalone helpers: turning a date into a date-time at a given hour and minute, a
 * null check that throws, subtracting a date period from a date, remembering a state holder tied
 * to the current registry, and placing a Compose view inside a map view. attachComposeView keeps
 * one container child per map view, found by its fixed id.
 */
package app.ui10

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import app.errors.ArithmeticRangeException
import com.google.android.gms.maps.MapView
import app.map.compose.ComposeViewContainer
import app.map.compose.ComposeViewHandle
import app.saveable.LocalStateRegistry
import app.saveable.StateHolder
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.LocalDate as LocalDateValue
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinLocalDate
import java.time.DateTimeException

/**
 * Hours and minutes must be valid clock values, otherwise the LocalDateTime constructor throws.
 * For example, hours = 9 and minutes = 30 give that date at 09:30:00.0.
 */
fun LocalDateValue.toLocalDateTime(
    hours: Int = 0,
    minutes: Int = 0,
): DateTimeValue {
    // Only the hour and minute are taken over; seconds and nanoseconds are always zero.
    val date = value
    return DateTimeValue(date.year, date.monthValue, date.dayOfMonth, hours, minutes, 0, 0)
}

/**
 * Throws NullPointerException with a fixed message on null and returns normally otherwise.
 */
fun checkProvidesNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Subtracts by negating each part of the period and adding it, months before days. For 1 year 2
 * months 3 days, totalMonths is 14, so the negated parts -1 and -2 are combined by totalMonthsOf
 * and applied before the -3 days.
 */
fun LocalDateValue.minusPeriod(period: DatePeriod): LocalDateValue {
    val days = period.days
    return if (days != Int.MIN_VALUE && period.totalMonths % 12 != Int.MIN_VALUE) {
        // The components can be negated without overflow here.
        val numYears = -(period.totalMonths / 12)
        val numMonths = -(period.totalMonths % 12)
        val numDays = -days
        val totalMonths = totalMonthsOf(numYears, numMonths)
        val date = value
        try {
            val shifted = if (totalMonths != 0) date.plusMonths(totalMonths.toLong()) else date
            (if (numDays != 0) shifted.plusDays(numDays.toLong()) else shifted).toKotlinLocalDate()
        } catch (e: DateTimeException) {
            throw ArithmeticRangeException(
                "The result of adding $date to $this is out of LocalDate range.",
                9
            )
        }
    } else {
        // Reached when days is Int.MIN_VALUE, whose negation would overflow Int. Each part is
        // negated as a Long and applied in year, month, day order.
        val numYears = period.totalMonths / 12
        val afterYears = plus(-numYears.toLong(), DateTimeUnit.YEAR)
        val numMonths = period.totalMonths % 12
        val afterMonths = afterYears.plus(-numMonths.toLong(), DateTimeUnit.MONTH)
        afterMonths.plus(-days.toLong(), DateTimeUnit.DAY)
    }
}

@Composable
fun rememberLocalHolder(): StateHolder {
    // parentRegistry is set on every composition, so the holder follows whichever registry is
    // current even when the holder itself is restored from saved state.
    val holder = rememberSaved(saver = StateHolder.Saver) { StateHolder() }
    holder.parentRegistry = LocalStateRegistry.current
    return holder
}

fun MapView.attachComposeView(view: AbstractComposeView, parentContext: CompositionContext) {
    // Looks up the container by its fixed id, so repeated calls reuse one container per map view
    // and add each new view beside the earlier ones.
    var container = findViewById<ComposeViewContainer>(R.id.custom_id_123)
    if (container == null) {
        container = ComposeViewContainer(context)
        container.id = R.id.custom_id_123
        addView(container)
    }
    container.addView(view)
    view.setParentCompositionContext(parentContext)
    // The handle is closed straight away.
    ComposeViewHandle(container, view).use { }
}
