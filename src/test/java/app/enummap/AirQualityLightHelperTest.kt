/*
 * Calls getAqiLightName through a helper whose defaults describe a running, connected Yushan unit
 * in auto mode with an orange reading, so each case changes one input. A lit light comes back as a
 * name built from the line and the colour. Every unlit case gives the empty string.
 */
package app.enummap

import app.appliance.model.ConnectionState
import app.card.CardColor
import app.product.ProductLine
import org.junit.Assert.assertEquals
import org.junit.Test
import wellbeing.AirMode
import wellbeing.RunState2

/** The picture of a dehumidifier's air quality light: lit in the reading's colour only while it runs. */
class AirQualityLightHelperTest {

    /**
     * The line is passed as ProductLine's code string; any other string, such as OTHER below,
     * gives no light.
     */
    private val yushan = ProductLine.Yushan.code

    private fun light(
        color: CardColor? = CardColor.Orange,
        line: String = yushan,
        run: RunState2 = RunState2.On,
        mode: AirMode = AirMode.Auto,
        other: AirMode? = null,
        on: Boolean? = true,
        connection: ConnectionState? = ConnectionState.Connected,
    ) = AirQualityLightHelper.getAqiLightName(line, color, run, mode, other, on, connection)

    @Test
    fun aRunningYushanShowsTheLightOfItsReading() {
        assertEquals("Yushan_AqiLight_Green", light(CardColor.Green))
        assertEquals("Yushan_AqiLight_Orange", light())
        assertEquals("Yushan_AqiLight_Red", light(CardColor.Red))
        assertEquals("", light(CardColor.None))
        assertEquals("", light(null))
    }

    @Test
    fun theLightIsOffWhenTheApplianceIsOffDelayedDryingAsleepDisconnectedOrAnotherLine() {
        assertEquals("", light(run = RunState2.Off))
        assertEquals("", light(run = RunState2.DelayedStart))
        // A null on flag counts the same as off: no light name.
        assertEquals("", light(on = null))
        assertEquals("", light(mode = AirMode.Dry))
        assertEquals("", light(other = AirMode.Sleep))
        assertEquals("", light(connection = ConnectionState.Disconnected))
        assertEquals("", light(line = "OTHER"))
    }
}
