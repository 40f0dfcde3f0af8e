/*
 * Checks TaskMapper.toTaskTime, which turns a RoutineDto's start and end times into a TaskTime
 * holding the display range plus the raw start and end. Koin provides the same TimeFormatter
 * instance the expectations format with. Koin is stopped after each test, since a second startKoin
 * on a running context fails.
 */
package app.tasks

import app.device.TimeFormatter
import app.meltezo.End
import app.meltezo.RoutineDto
import app.meltezo.Start
import app.meltezo.TaskOrderTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The time range text of a task in the task list, built from a stored routine. */
class TaskMapperTest {

    private val formatter = TimeFormatter()

    @Before
    fun startKoinWithTheFormatter() {
        startKoin { modules(module { single { formatter } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun routine(start: String?, end: String?, tag: TaskOrderTag? = null) =
        RoutineDto(start = Start(time = start), end = End(time = end), orderTag = tag)

    @Test
    fun aStartAndAnEndGiveARange() {
        val s = formatter.formatTime("08:30:00")
        val e = formatter.formatTime("10:15:00")
        assertEquals(TaskTime("$s - $e", "08:30:00", "10:15:00"), TaskMapper.toTaskTime(routine("08:30:00", "10:15:00")))
    }

    @Test
    fun theOrderTagPutsItsPrefixOnTheMatchingEnd() {
        val s = formatter.formatTime("08:30:00")
        val e = formatter.formatTime("10:15:00")
        // ECP_START puts "Starts at: " before the whole range.
        assertEquals("Starts at: $s - $e", TaskMapper.toTaskTime(routine("08:30:00", "10:15:00", TaskOrderTag.ECP_START)).range)
        // The stop prefix wraps the whole range.
        assertEquals("Stops at: $s - $e", TaskMapper.toTaskTime(routine("08:30:00", "10:15:00", TaskOrderTag.ECP_END)).range)
    }

    @Test
    fun anUnusableEndIsDroppedAndAnUnusableStartLeavesTheSeparator() {
        val s = formatter.formatTime("08:30:00")
        val e = formatter.formatTime("10:15:00")
        // A null end drops both the separator and the end, and the raw end becomes empty.
        assertEquals(TaskTime(s, "08:30:00", ""), TaskMapper.toTaskTime(routine("08:30:00", null)))
        // A start of "null:null:null" counts as unusable, so the raw start becomes empty. The
        // range still keeps " - " before the end.
        assertEquals(TaskTime(" - $e", "", "10:15:00"), TaskMapper.toTaskTime(routine("null:null:null", "10:15:00")))
        // "8:30" is also treated as unusable, and with no end the range is empty.
        assertEquals(TaskTime("", "", ""), TaskMapper.toTaskTime(routine("8:30", null)))
    }
}
