/*
 * Checks acWithMetrics, which applies a batch of MetricsEntity values to the sample air
 * conditioner. Reported properties change and the others keep the sample's values. A batch that
 * brings no applied value returns the same instance.
 */
package app.appliance32

import app.socket2.MetricsEntity
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import testsupport.acModelKoin
import testsupport.sampleAirConditioner
import wellbeing.RunState2

/** A socket batch changes the air conditioner's properties that it reports and keeps the others. */
class AcSocketModelTest {

    @get:Rule
    val koin = acModelKoin()

    private val ac by lazy { sampleAirConditioner() }

    private fun metric(name: String, value: String) = MetricsEntity(name, value, LocalDateTime(2026, 1, 1, 0, 0))

    @Test
    fun theReportedPropertiesReplaceTheirValuesAndTheOthersStay() {
        val updated = acWithMetrics(ac, listOf(metric("targetTemperatureC", "25.0"), metric("applianceState", "running")))
        // The value 25.0 comes back as the whole number 25, and the applianceState value running
        // gives power On.
        assertEquals(25, updated.targetTemperature.value)
        assertEquals(RunState2.On, updated.power)
        assertEquals(ac.mode, updated.mode)
        assertEquals(ac.fanSpeedSetting, updated.fanSpeedSetting)
    }

    @Test
    fun aBatchWithoutValuesChangesNothing() {
        // assertSame, not assertEquals: the air conditioner must come back unchanged as the very
        // same object.
        assertSame(ac, acWithMetrics(ac, listOf(metric("targetTemperatureC", "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"))))
    }
}
