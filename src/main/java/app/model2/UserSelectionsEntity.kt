package app.model2

import app.api.TextKey
import kotlinx.serialization.Serializable

/**
 * The settings a routine stores for an appliance command (mode, temperatures, fan speed, humidity,
 * light, swing, clean air; a climate routine's power, modes, humidity, fan level, swing, display and
 * target level), each optional. [UserSelectionsEntitySerializer] writes it under the
 * names of the cloud's routine entity; `Workmode`, `Fanspeed` and `UILight` keep the capitals of
 * their keys.
 */
@Serializable(with = UserSelectionsEntitySerializer::class)
data class UserSelectionsEntity(
    val executeCommand: String? = null,
    val mode: String? = null,
    val modeEcpValue: String? = null,
    val temperatureRepresentation: String? = null,
    val targetTemperatureC: Int? = null,
    val targetTemperatureF: Int? = null,
    val fanSpeedSetting: String? = null,
    val fanSpeedSettingEcpValue: String? = null,
    val operativeMode: String? = null,
    val operativeModeEcpValue: String? = null,
    val targetHumidity: Int? = null,
    val displayLight: String? = null,
    val verticalSwing: String? = null,
    val cleanAirMode: Int? = null,
    val Workmode: String? = null,
    val Fanspeed: Int? = null,
    val UILight: Boolean? = null,
    /** The power action of a climate routine (app.settings3.ClimateSettings): RunState2's name. */
    val power: String? = null,
    /** The key name of the climate routine's mode description (its TextKey's name). */
    val modeKey: String? = null,
    /** The climate routine's second mode, with [mode] the first. */
    val subMode: String? = null,
    /** The key name of the second mode's description (its TextKey's name). */
    val subModeKey: String? = null,
    /** The climate routine's humidity (fan speed) setting, as ApplianceMode2 names it. */
    val humidity: String? = null,
    /** The wire string of [humidity]. */
    val humidityValue: String? = null,
    /** The climate routine's fan level (OnOffState2's numeric form). */
    val fanLevel: Int? = null,
    /** The climate routine's swing (OnOffState's text form). */
    val swing: String? = null,
    /** The climate routine's display light (ConnectionStatus's text form). */
    val display: String? = null,
    /** The climate routine's target level (relative humidity). */
    val targetLevel: Int? = null,
) {
    /**
     * A climate routine's settings as app.settings3.ClimateSettings builds them: the mode
     * descriptions come as text keys and are stored under their names.
     */
    constructor(
        power: String?,
        mode: String?,
        modeKey: TextKey?,
        subMode: String?,
        subModeKey: TextKey?,
        humidity: String?,
        humidityValue: String?,
        fanLevel: Int?,
        swing: String?,
        display: String?,
        targetLevel: Int?,
    ) : this(
        mode = mode,
        power = power,
        modeKey = modeKey?.toString(),
        subMode = subMode,
        subModeKey = subModeKey?.toString(),
        humidity = humidity,
        humidityValue = humidityValue,
        fanLevel = fanLevel,
        swing = swing,
        display = display,
        targetLevel = targetLevel,
    )

    /**
     * A fan routine's settings (app.settings3.FanSettings) under their fan names: the mode, the
     * speed and whether the slot is on, stored as [Workmode], [Fanspeed] and [UILight].
     */
    constructor(fanMode: String?, fanSpeed: Int? = null, fanEnabled: Boolean? = null) :
        this(Workmode = fanMode, Fanspeed = fanSpeed, UILight = fanEnabled)

    /** The fan mode ([Workmode]) of a fan routine (app.settings3.FanSettings). */
    val fanMode: String? get() = Workmode

    /** The fan speed ([Fanspeed]) of a fan routine (app.settings3.FanSettings). */
    val fanSpeed: Int? get() = Fanspeed

    /** Whether the fan slot is on ([UILight]) in a fan routine (app.settings3.FanSettings). */
    val fanEnabled: Boolean? get() = UILight

    /** The climate profiler's level label (app.settings3.ProfilerSession), read from Java as a field; the same as [operativeModeEcpValue] unless set. */
    @JvmField
    var levelLabel: String? = operativeModeEcpValue

    /** The climate profiler's fan speed name, read from Java as a field; the same as [fanSpeedSetting] unless set. */
    @JvmField
    var fanSpeedName: String? = fanSpeedSetting

    /** The lowest temperature of the climate profiler's range, read from Java as a field (none when unset). */
    @JvmField
    var minTemp: Int? = null

    /** The highest temperature of the climate profiler's range, read from Java as a field (none when unset). */
    @JvmField
    var maxTemp: Int? = null

    /**
     * The climate profiler's spec in the compiled form its Java class builds: the state name
     * ([executeCommand]), the level's name and label ([operativeMode], [operativeModeEcpValue]),
     * the temperature range, the fan speed's name and label ([fanSpeedSetting],
     * [fanSpeedSettingEcpValue]). The nine values after them are not part of this spec and the
     * defaults mask is not read (the caller passes null for every defaulted value).
     */
    constructor(
        state: String?,
        levelName: String?,
        levelLabel: String?,
        minTemp: Int?,
        maxTemp: Int?,
        fanSpeedName: String?,
        fanSpeedLabel: String?,
        @Suppress("UNUSED_PARAMETER") unused8: Any?,
        @Suppress("UNUSED_PARAMETER") unused9: Any?,
        @Suppress("UNUSED_PARAMETER") unused10: Any?,
        @Suppress("UNUSED_PARAMETER") unused11: Any?,
        @Suppress("UNUSED_PARAMETER") unused12: Any?,
        @Suppress("UNUSED_PARAMETER") unused13: Any?,
        @Suppress("UNUSED_PARAMETER") unused14: Any?,
        @Suppress("UNUSED_PARAMETER") unused15: Any?,
        @Suppress("UNUSED_PARAMETER") unused16: Any?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(
        executeCommand = state,
        operativeMode = levelName,
        operativeModeEcpValue = levelLabel,
        fanSpeedSetting = fanSpeedName,
        fanSpeedSettingEcpValue = fanSpeedLabel,
    ) {
        this.minTemp = minTemp
        this.maxTemp = maxTemp
    }
}
