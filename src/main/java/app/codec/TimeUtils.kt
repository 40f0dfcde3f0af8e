package app.codec

import app.talvarel.FormRuleHandler
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object TimeUtils {
    /**
     * Количество секунд от этого момента до текущего времени.
     * 1) получаем текущее время
     * 2) переводим его в локальное время системной зоны и обратно в момент времени
     * 3) вычитаем этот момент в той же зоне и переводим разницу в секунды
     */
    fun LocalDateTime.secondsUntil(): Long {
        val timeZone = TimeZone.currentSystemDefault()
        // Round-tripping "now" through local time in the same zone aligns both instants; a
        // positive result means this moment lies in the past.
        return (
            Clock.System.now().toLocalDateTime(timeZone).toInstant(timeZone) -
                toInstant(timeZone)
            ).toLong(DurationUnit.SECONDS)
    }

    val NATURAL_ORDER: SortComparator = SortComparator(0)
    val SORT_KEY_1= FormRuleHandler(23)
    val SORT_KEY_2= FormRuleHandler(24)
    val SORT_KEY_3= FormRuleHandler(25)
    val SORT_KEY_4= FormRuleHandler(26)
    val SORT_KEY_5 = FormRuleHandler(27)
    val SORT_KEY_6 = FormRuleHandler(28)
    val SORT_KEY_7 = FormRuleHandler(29)


    /**
     * Ranks feed the natural-order comparator; letter is checked before digit, and surrogate only
     * for chars matching neither.
     */
    fun charClass(char: Char) = when {
        char.isWhitespace() -> 1
        char.isLetter() -> 5
        char.isDigit() -> 4
        char.isSurrogate() -> 3
        else -> 2
    }
}
