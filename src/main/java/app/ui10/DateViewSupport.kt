package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** The whole months of this period (its years and months together). */
internal val DatePeriod.totalMonths: Int get() = years * 12 + months

/** This date as a java.time date. */
internal val LocalDate.value: java.time.LocalDate get() = toJavaLocalDate()

/** [years] and [months] as whole months; fails when they do not fit an Int. */
fun totalMonthsOf(years: Int, months: Int): Int {
    val total = years.toLong() * 12 + months.toLong()
    require(total in Int.MIN_VALUE..Int.MAX_VALUE) { "The total number of months in $years years and $months months overflows an Int" }
    return total.toInt()
}

/** A value made by [init] that survives recomposition and saved-state restore (saved with [saver]). */
@Composable
fun <T : Any> rememberSaved(saver: Saver<T, out Any>, init: () -> T): T = rememberSaveable(saver = saver, init = init)
