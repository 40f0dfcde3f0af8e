package app.galrora

import app.lanvovio.PelrovoTankConfigurationComponent
import app.lanvovio.PelrovoTankDoseConfiguration
import app.lanvovio.PelrovoTankReserveComponent
import app.lanvovio.PelrovoTankStateComponent
import appliance.ApplianceOption
import appliance.ApplianceSelectOption
import appliance.PlainItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The auto-dosing settings of a washer: its two tanks, found by side. */
class PelrovoSettingConfigurationTest {

    private class Option(override val value: String?) : ApplianceOption {
        override fun isEnabled() = true
        override fun remoteCodes() = listOf("DETERGENT_DUAL")
        override fun withValue(value: String?): ApplianceOption = Option(value)
    }

    private class Reserve(override val value: Boolean?) : PlainItem {
        override fun isEnabled() = true
    }

    private class DoseOption(override val value: Int) : ApplianceSelectOption {
        override val key = "dose"
        override fun timeOptions(): IntProgression = IntRange.EMPTY
        override fun isSelected() = true
        override fun isEnabled() = true
        override fun dose(): ApplianceSelectOption.Dose? = null
    }

    private fun tank(side: TankSide, label: String) = PelrovoTankConfiguration(
        tankType = side,
        configuration = PelrovoTankConfigurationComponent(Option("DETERGENT_DUAL")),
        tankState = PelrovoTankStateComponent(Option("PELROVO_LINK_ON")),
        tankReserveState = PelrovoTankReserveComponent(Reserve(false)),
        tankDetergentDoseConfiguration = PelrovoTankDoseConfiguration(DoseOption(2)),
        tankElnetoDoseConfiguration = null,
        tankLabel = label,
        remoteControlEnabled = true,
    )

    @Test
    fun findsEachTankBySideAndLabelsThem() {
        val left = tank(TankSide.LEFT, "A")
        val right = tank(TankSide.RIGHT, "B")
        val settings = PelrovoSettingConfiguration(left, right, pelrovoDisabled = false, canChangeSettings = true)

        assertSame(left, settings.getTank(TankSide.LEFT))
        assertSame(right, settings.getTank(TankSide.RIGHT))
        assertEquals(mapOf(TankSide.LEFT to "A", TankSide.RIGHT to "B"), settings.tanksByType)
    }
}
