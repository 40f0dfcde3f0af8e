package common

import kotlinx.datetime.LocalDateTime

// How the wellbeing state mappers read reported values and merge them into the state they hold.
// A reported text of NOT_REPORTED, a number of Int.MIN_VALUE or Float.MIN_VALUE, or a null means
// "not reported".

/** The text entities hold for a value the appliance did not report. */
const val NOT_REPORTED = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"

/** [reported] where it was reported, else [current]. */
fun mergeText(current: String, reported: String?): String =
    if (reported == null || reported == NOT_REPORTED) current else reported

/** [reported] where it was reported, else [current]. */
@JvmName("mergeNullableText")
fun mergeText(current: String?, reported: String?): String? =
    if (reported == null || reported == NOT_REPORTED) current else reported

/** [reported] where it was reported, else [current]. */
fun mergeNumber(current: Int?, reported: Int?): Int? =
    if (reported == null || reported == Int.MIN_VALUE) current else reported

/** [reported] where it was reported, else [current]. */
fun mergeTimestamp(current: LocalDateTime, reported: LocalDateTime?): LocalDateTime = reported ?: current

/** [value], or the Float.MIN_VALUE marker where none was reported. */
fun toFloatOrMin(value: Float?): Float = value ?: Float.MIN_VALUE

/** The number [value] spells; null where it spells none. */
fun toFloatValue(value: String): Float? = value.trim().toFloatOrNull()

/** The whole number [value] spells; the Int.MIN_VALUE marker where it spells none. */
fun toIntValue(value: String): Int = value.trim().toIntOrNull() ?: Int.MIN_VALUE

/** The whole number [value] spells; null where it spells none. */
fun toLongValue(value: String): Long? = value.trim().toLongOrNull()

/** A reported time in seconds, where it is set (above zero); null otherwise. */
fun validTime(value: Long?): Long? = value?.takeIf { it > 0 }
