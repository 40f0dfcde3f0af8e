/*
 * Checks AirPurifierTaskState.needsUpdate, which compares an edited TaskItem with the saved tasks
 * given to the state. A task without a taskId is new and needs saving once its settings are
 * complete. A saved task needs saving only when a compared setting differs and the settings are
 * still complete. The helper builds a complete Auto-mode task with id t1 and unique id u1, so each
 * case changes one field.
 */
package app.tabs

import app.task.TaskItem
import app.task3.AirPurifierTaskProperties
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import task.WeekDays
import wellbeing.FanMode

/** When an edited air purifier task has to be saved. */
class AirPurifierTaskStateTest {

    private val days = WeekDays(listOf("MONDAY", "FRIDAY"))

    private fun task(
        taskId: String? = "t1",
        title: String = "Night",
        start: String? = "22:00:00",
        end: String? = "06:00:00",
        weekDays: WeekDays = days,
        mode: String = FanMode.Auto.toString(),
        fanSpeed: Int = 3,
    ) = TaskItem(
        taskId = taskId, title = title, startTime = start, endTime = end, weekDays = weekDays,
        uniqueId = "u1", properties = AirPurifierTaskProperties(workmode = mode, fanspeed = fanSpeed, maxFanSpeed = 9),
    )

    @Test
    fun aNewTaskNeedsSavingOnceItHasATitleTimesAndDays() {
        val state = AirPurifierTaskState(emptyList())
        // Title, start, end and days are all set, so the new task qualifies.
        assertTrue(state.needsUpdate("u1", task(taskId = null)))
        // Empty days, a blank title or an empty end each keep a new task from needing a save. A
        // title of only a space counts as missing.
        assertFalse(state.needsUpdate("u1", task(taskId = null, weekDays = WeekDays())))
        assertFalse(state.needsUpdate("u1", task(taskId = null, title = " ")))
        assertFalse(state.needsUpdate("u1", task(taskId = null, end = "")))
    }

    @Test
    fun aSavedTaskNeedsSavingOnlyWhenSomethingChanged() {
        val state = AirPurifierTaskState(listOf(task()))
        // An edit identical to the saved task needs nothing.
        assertFalse(state.needsUpdate("u1", task()))
        assertTrue(state.needsUpdate("u1", task(title = "Evening")))
        assertTrue(state.needsUpdate("u1", task(mode = FanMode.Manual.toString())))
        // A changed title still waits for complete settings.
        assertFalse(state.needsUpdate("u1", task(title = "Evening", start = null)))
    }

    @Test
    fun theFanSpeedCountsOnlyInManualMode() {
        // In Auto mode a fan speed changed from 3 to 5 is ignored. In Manual mode the same change
        // needs saving.
        assertFalse(AirPurifierTaskState(listOf(task())).needsUpdate("u1", task(fanSpeed = 5)))
        val manual = FanMode.Manual.toString()
        assertTrue(AirPurifierTaskState(listOf(task(mode = manual))).needsUpdate("u1", task(mode = manual, fanSpeed = 5)))
    }
}
