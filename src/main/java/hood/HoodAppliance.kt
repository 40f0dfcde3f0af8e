package hood

import app.brightness.FanLevel

/**
 * A hood as the settings menu and the hood control screen read it: whether it holds the odor
 * filter kit, its fan level, its light's auto mode, colour temperature and brightness.
 */
interface HoodAppliance {
    fun hasEvsaTecKit(): Boolean

    /** The fan level the hood reports. */
    fun getFanLevel(): FanLevel

    /** Whether the hood's light follows the hob by itself. */
    val autoLight: LightAutoMode

    /** The colour temperature of the hood's light. */
    fun getColorTemperature(): ColorTemperature

    /** The brightness of the hood's light. */
    fun getBrightness(): Brightness
}
