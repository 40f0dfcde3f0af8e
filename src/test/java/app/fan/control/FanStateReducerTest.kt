package app.fan.control

import app.timer3.ApplianceStateChange
import org.junit.Assert.assertEquals
import org.junit.Test

/** The fan timer's picker update: kind 0 writes the fan screen's state, any other kind the timer screen's. */
class FanStateReducerTest {

    @Test
    fun writesHoursMinuteLabelsAndDurationIntoTheStateOfItsKind() {
        val labels = listOf("00", "30")
        assertEquals(
            DeviceState(hours = 2, minutes = 5, minuteLabels = labels, durationLabel = "2 h"),
            FanStateReducer(2, 0, "2 h", labels).invoke(DeviceState(minutes = 5)),
        )
        assertEquals(
            ApplianceStateChange(hours = 3, minuteLabels = labels, durationLabel = "3 h", isTimerActive = true),
            FanStateReducer(3, 1, "3 h", labels).invoke(ApplianceStateChange(isTimerActive = true)),
        )
    }
}
