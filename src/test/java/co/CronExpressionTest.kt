package co

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A weekly cron line: seven fields joined by spaces, and a check for fields left empty. */
class CronExpressionTest {

    @Test
    fun aWeeklyExpressionLeavesTheDateToTheDayOfWeek() {
        val cron = CronExpression("0", "15", "7", "MON,WED")
        assertEquals("0 15 7 ? * MON,WED *", cron.toString())
        assertFalse(cron.hasEmptyField())
    }

    @Test
    fun anyEmptyFieldIsReported() {
        assertTrue(CronExpression("0", "15", "7", "").hasEmptyField())
        assertTrue(CronExpression("0", "15", "7", "?", "*", "MON", "").hasEmptyField())
    }
}
