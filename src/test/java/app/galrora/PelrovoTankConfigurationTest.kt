/*
 * Builds PelrovoTankConfiguration from small fakes of the option, reserve and dose interfaces, and
 * checks what it derives from the mode text and the remote-control flag. It then checks that
 * PelrovoSettingConfiguration finds each tank by side and maps sides to labels. The fake option's
 * value is the wire text. The reserve always reports true, and each dose option reports one fixed
 * value, so every derived property traces back to a single input.
 */
package app.galrora

import app.lanvovio.PelrovoTankConfigurationComponent
import app.lanvovio.PelrovoTankDoseConfiguration
import app.lanvovio.PelrovoTankReserveComponent
import app.lanvovio.PelrovoTankStateComponent
import appliance.ApplianceOption
import appliance.ApplianceSelectOption
import appliance.PlainItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** One detergent tank of a washer's auto-dosing, as its settings screen reads it, and the settings' two tanks, found by side. */
class PelrovoTankConfigurationTest {

    /**
     * Lists DETERGENT_DUAL and ELNETO as its remote codes and keeps its enabled flag through
     * withValue.
     */
    private class Option(override val value: String?, private val enabled: Boolean = true) : ApplianceOption {
        override fun isEnabled() = enabled
        override fun remoteCodes() = listOf("DETERGENT_DUAL", "ELNETO")
        override fun withValue(value: String?): ApplianceOption = Option(value, enabled)
    }

    private class Reserve(override val value: Boolean?) : PlainItem {
        override fun isEnabled() = true
    }

    /**
     * The two dose configurations differ only in value, 2 for detergent and 5 for ELNETO, which
     * shows which one doseConfiguration picks.
     */
    private class DoseOption(override val value: Int) : ApplianceSelectOption {
        override val key = "dose"
        override fun timeOptions(): IntProgression = IntRange.EMPTY
        override fun isSelected() = true
        override fun isEnabled() = true
        override fun dose(): ApplianceSelectOption.Dose? = null
    }

    /**
     * Every tank gets the same state text and a reserve of true; only mode, remote control, side
     * and label vary.
     */
    private fun tank(mode: String, remoteControl: Boolean, side: TankSide = TankSide.values().first(), label: String = "A") = PelrovoTankConfiguration(
        tankType = side,
        configuration = PelrovoTankConfigurationComponent(Option(mode)),
        tankState = PelrovoTankStateComponent(Option("PELROVO_LINK_ON")),
        tankReserveState = PelrovoTankReserveComponent(Reserve(true)),
        tankDetergentDoseConfiguration = PelrovoTankDoseConfiguration(DoseOption(2)),
        tankElnetoDoseConfiguration = PelrovoTankDoseConfiguration(DoseOption(5)),
        tankLabel = label,
        remoteControlEnabled = remoteControl,
    )

    @Test
    fun theDoseFollowsTheModeAndEditingNeedsRemoteControl() {
        val elneto = tank("ELNETO", remoteControl = true)
        assertEquals(DetergentMode.ELNETO, elneto.mode)
        // ELNETO mode picks the ELNETO dose configuration, value 5, not the detergent one.
        assertEquals(5, elneto.doseConfiguration?.value)
        assertTrue(elneto.pelrovoEnabled)
        assertTrue(elneto.detergentEnabled)
        assertTrue(elneto.tankLow)
        assertTrue(elneto.reserveAvailable)
        // doseState lists both dose modes in the order DETERGENT then ELNETO, matching the
        // option's remote codes.
        assertEquals(listOf(DetergentMode.DETERGENT, DetergentMode.ELNETO), elneto.doseState)

        val detergent = tank("DETERGENT_DUAL", remoteControl = false)
        assertEquals(2, detergent.doseConfiguration?.value)
        assertFalse(detergent.detergentEnabled)
        // tankLow is false here although the reserve input is the same, so it depends on more than
        // the reserve; this tank differs in mode and has remote control off.
        assertFalse(detergent.tankLow)
        // DISABLED turns auto-dosing off even with remote control on.
        assertFalse(tank("DISABLED", remoteControl = true).pelrovoEnabled)
    }

    @Test
    fun findsEachTankBySideAndLabelsThem() {
        val left = tank("DETERGENT_DUAL", remoteControl = true, side = TankSide.LEFT, label = "A")
        val right = tank("DETERGENT_DUAL", remoteControl = true, side = TankSide.RIGHT, label = "B")
        val settings = PelrovoSettingConfiguration(left, right, pelrovoDisabled = false, canChangeSettings = true)

        // getTank returns the very instance passed in for that side, not a copy.
        assertSame(left, settings.getTank(TankSide.LEFT))
        assertSame(right, settings.getTank(TankSide.RIGHT))
        assertEquals(mapOf(TankSide.LEFT to "A", TankSide.RIGHT to "B"), settings.tanksByType)
    }
}
