/*
 * updateMiddleDrawersCloneTargetTemperatureMode replaces the middle drawer's clone target
 * temperature mode, reported as a double, with an integer component tagged "extraCavity". It
 * leaves every other component as the same object. A list without that component is returned as
 * the very same list.
 */
package app.cache

import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ReportComponent
import app.alerts.StringComponent
import componentvalue.OptionKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LoggingHelperTest {

    @Test
    fun midDrawerCloneModeBecomesAnIntegerOfTheExtraCavity() {
        val program = StringComponent("program", "COOL", "")
        // The value 3.7 ends up as 3, so the fractional part is dropped rather than rounded.
        val cloneMode = DoubleComponent(OptionKey.MidDrawerCavityCloneTargetTemperatureMode.key, 3.7)
        val components = arrayListOf<ReportComponent>(program, cloneMode)

        val updated = LoggingHelper.updateMiddleDrawersCloneTargetTemperatureMode(components)

        assertEquals(2, updated.size)
        // Other components keep their position and their identity, not just equal values.
        assertSame(program, updated[0])
        assertEquals(IntegerComponent(OptionKey.MidDrawerCavityCloneTargetTemperatureMode.key, 3, "extraCavity"), updated[1])
    }

    @Test
    fun listWithoutTheCloneModeIsReturnedAsItIs() {
        val components = arrayListOf<ReportComponent>(StringComponent("program", "COOL", ""))

        // Returning the same list shows that nothing is copied when there is nothing to convert.
        assertSame(components, LoggingHelper.updateMiddleDrawersCloneTargetTemperatureMode(components))
    }
}
