/*
 * Turns air-conditioner state into display text: localisation keys for fan-speed notes and status
 * lights, and formatted strings for filter life and target temperature. Each method is a lookup
 * over its arguments plus the injected label resolver and unit converter. The converter's
 * temperature unit sets the Panther overheat limit and decides how target temperatures are shown.
 * The companion maps connection info to a local or remote control source.
 */
package app.galririx

import acs.AcsType
import app.api.Keys
import app.api.TextKey
import app.appliance.model.CalneTec
import app.appliance6.ApplianceHub
import app.capabilities2.WellbeingAc
import app.colors.CardColor
import app.connectivity2.getString
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.device.UnitConverter
import app.dalvolia.model.ErrorId as ErrorType
import aircon.AcMode as FanMode
import app.models.FanSpeedSetting
import app.models.FilterModel
import aircon.SessionModel2
import app.models.UpdateModel
import app.terms.TermsResponse
import wellbeing.ControlSource
import wellbeing.WellbeingApplianceImage
import account.model.TemperatureUnit

class AcStatusPresenter(
    private val resources: LabelResolver,
    private val settings: UnitConverter,
    timeFormatter: TimeFormatter) {

    private val mapper: TermsResponse = TermsResponse(resources, settings, timeFormatter)
    private val formatter: ApplianceHub = ApplianceHub(25, resources)

    /**
     * Resolves the info notice key for a fan speed option based on the current AC mode and fan config.
     *
     * @param currentAc AcsType is the current HVAC product type.
     * @param activeFanMode FanMode is the active fan mode state for the unit.
     * @param activeFanSpeed FanSpeedSetting represents a fan speed setting for an HVAC unit.
     * @param appliedPercentage value compared against the overheat limit of the current temperature unit.
     */
    fun getFanSpeedNote(
        currentAc: AcsType,
        activeFanMode: FanMode?,
        activeFanSpeed: FanSpeedSetting?,
        appliedPercentage: Int
    ): TextKey? {
        // The lookup has two levels: the product type picks a table, and the active fan mode picks
        // the key within it. Any type not listed gives null, and outside Panther so does any mode
        // a table leaves out, null included. For example, Bogong in DRY gives
        // FanSpeed_ModeDry_Auto_Note, while Stromboli in AUTO gives null.
        return when (currentAc) {
            AcsType.Cascade, AcsType.Spartan -> when (activeFanMode) {
                FanMode.AUTO -> Keys.keyOf("FanSpeed_ModeAuto_Note")
                FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                else -> null
            }
            AcsType.Stromboli -> when (activeFanMode) {
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                else -> null
            }
            AcsType.Azul -> when (activeFanMode) {
                FanMode.AUTO -> Keys.keyOf("FanSpeed_ModeAuto_Note")
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                else -> null
            }
            AcsType.Bogong -> when (activeFanMode) {
                FanMode.AUTO -> Keys.keyOf("FanSpeed_ModeAuto_Note")
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Auto_Note")
                else -> null
            }
            // Lion and Tiger are the only types that look at the fan speed. In DRY mode, AUTO
            // speed and DRY speed give different notes, and any other or null speed gives null.
            AcsType.Lion, AcsType.Tiger -> when (activeFanMode) {
                FanMode.DRY -> when (activeFanSpeed) {
                    FanSpeedSetting.AUTO -> Keys.keyOf("FanSpeed_ModeDry_Auto_Note")
                    FanSpeedSetting.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                    else -> null
                }
                FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                else -> null
            }
            // Telica maps both FANONLY and COOL to the generic unavailable-options note rather
            // than a fan-specific one.
            AcsType.Telica -> when (activeFanMode) {
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                FanMode.FANONLY -> Keys.keyOf("Options_Unavailable_Note")
                FanMode.COOL -> Keys.keyOf("Options_Unavailable_Note")
                FanMode.SMART -> Keys.keyOf("FanSpeed_ModeSmart_Note")
                else -> null
            }
            AcsType.Belmont, AcsType.Mitchell, AcsType.Radical, AcsType.Radical2018, AcsType.Radical2019,
            AcsType.Razorback, AcsType.Whitney, AcsType.Matterhorn -> when (activeFanMode) {
                FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                else -> null
            }
            AcsType.Shouyang -> {
                when (activeFanMode) {
                    FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                    else -> null
                }
            }
            AcsType.Curtain -> {
                when (activeFanMode) {
                    FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                    else -> null
                }
            }
            // EmmanuelleSEA shares one turbo note between FANONLY and AUTO.
            AcsType.EmmanuelleSEA -> when (activeFanMode) {
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Note")
                FanMode.SMART -> Keys.keyOf("FanSpeed_ModeSmart_Note")
                FanMode.FANONLY, FanMode.AUTO -> Keys.keyOf("FanSpeed_Note_Turbo")
                else -> null
            }
            // Panther is the only type whose result depends on appliedPercentage. FANONLY gives
            // the fan note, DRY gives the dry-auto note, and every other mode, null included, goes
            // to the overheat check.
            AcsType.Panther -> when (activeFanMode) {
                FanMode.FANONLY -> Keys.keyOf("FanSpeed_ModeFan_Note")
                FanMode.DRY -> Keys.keyOf("FanSpeed_ModeDry_Auto_Note")
                else -> {
                    // The limit follows the converter's unit: 45 for Celsius and 113 for
                    // Fahrenheit. Because this when is an expression with no else, it must name
                    // every temperature unit.
                    val temperatureLimitInCelsius: Int = when (settings.getTemperatureUnit()) {
                        TemperatureUnit.Celsius -> {
                            45
                        }
                        TemperatureUnit.Fahrenheit -> {
                            113
                        }
                    }

                    // The test is strictly greater than the limit. With Celsius, 46 gives the
                    // overheat note and 45 gives null; with Fahrenheit the boundary is 113.
                    if (appliedPercentage > temperatureLimitInCelsius) {
                        Keys.keyOf("FanSpeed_Overheat_Note")
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }


    /**
     * Returns the formatted filter replacement displayable data.
     *
     * @param filterStatus is the current filter status.
     * @param showDefaultTextOnFilterNotFitted is whether or not "No Filter" will also be shown as text.
     * @return the filter label text.
     */
    fun getFilterLabel(filterStatus: FilterModel, showDefaultTextOnFilterNotFitted: Boolean): String {
        // A missing filter gives the no-filter text only when the caller asks for it; otherwise it
        // falls through to the dash below.
        if (!filterStatus.isFitted && showDefaultTextOnFilterNotFitted) {
            return resources.getString("DeviceInformation_NoFilter")
        }
        val percentage = filterStatus.percentage
        // A dash is shown when no filter is fitted or no percentage is known, so past this check
        // the filter is fitted and the percentage is non-null.
        if (!filterStatus.isFitted || percentage == null) {
            return resources.getString("General_Dash")
        }
        return if (!filterStatus.isFitted) {
            resources.getFormattedString(
                Keys.keyOf("Error_Aspen_FilterTag_Missing_Header"),
                resources.getString("AirFilter_Title")
            )
        } else {
            // The percentage is passed as its string into the Percentage_Value template, so 80
            // becomes "80".
            resources.getFormattedString(
                Keys.keyOf("Percentage_Value"),
                percentage.toString()
            )
        }
    }

    /**
     * Resolves the localisation key that describes the AC status-light behaviour.
     */
    fun getStatusLightText(appliance: WellbeingAc): String {
        // The error, the sensor reading and the target are read before the type switch. The target
        // is passed through displayTemperature with the converter before the Cascade comparison
        // uses it.
        val activeError = appliance.getActiveError()
        val temperatureSensor = appliance.getTemperatureSensor()
        val temperatureValue = temperatureSensor?.value
        val targetTemperatureCelsius = appliance.targetTemperature.value?.let {
            UpdateModel.displayTemperature(it, settings)
        }
        val currentAc = appliance.getAcProject()

        // The key starts empty, and only a matched case below sets it. Any other product type, or
        // a case whose conditions fail, returns it unchanged.
        var key = ""
        val sleep = appliance.sleep
        val power = appliance.power
        when (currentAc) {
            AcsType.Cascade -> {
                // Cascade lights only when its status-light setting is ON, power is on, and the
                // sleep display state is not active.
                if (appliance.statusLight == SessionModel2.ON && power.isOn() && !sleep.displayState()
                        .isActive()
                ) {
                    // Error checks come first: a full drain pan gives orange, any other active
                    // error gives red, and the temperature is compared only when there is no
                    // error.
                    if (activeError?.type == ErrorType.DrainPanFull) {
                        key = "Cascade_StatusLight_Orange"
                    } else if (activeError != null ) {
                        key = "Cascade_StatusLight_Red"
                    } else if (temperatureValue != null && targetTemperatureCelsius != null) {
                        val activeFanMode = appliance.mode.value
                        // Blue needs AUTO or COOL mode and a sensor reading at or below the
                        // displayed target, for example 22 against a target of 24. A reading above
                        // the target, or any other mode, leaves the key empty.
                        if (listOf(FanMode.AUTO, FanMode.COOL).contains(activeFanMode)) {
                            if (temperatureValue <= targetTemperatureCelsius) {
                                key = "Cascade_Statuslight_Blue"
                            }
                        }
                    }
                }
            }
            AcsType.Lion -> {
                // Unlike Telica, Lion also needs the sleep display state to be inactive and no
                // active error before its PM2.5 colour is read.
                if (power.isOn() && !sleep.displayState().isActive()) {
                    if (appliance.getActiveError() == null) {
                        // Only green, yellow and red set a key; a missing sensor, a null colour or
                        // any other colour leaves the key empty.
                        when (appliance.getPm25Sensor()?.color) {
                            CardColor.GREEN -> {
                                key = "Lion_AqiLight_Green"
                            }
                            CardColor.YELLOW -> {
                                key = "Lion_AqiLight_Yellow"
                            }
                            CardColor.RED -> {
                                key = "Lion_AqiLight_Red"
                            }
                            null -> {
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            AcsType.Telica -> {
                if (power.isOn()) {
                    // Telica assigns the key on every powered-on call and adds orange to the
                    // colour set. Other colours or a missing sensor give an empty string.
                    key = when (appliance.getPm25Sensor()?.color) {
                        CardColor.GREEN -> {
                            "AC_Telica_AqiLight_Green"
                        }
                        CardColor.YELLOW -> {
                            "AC_Telica_AqiLight_Yellow"
                        }
                        CardColor.RED -> {
                            "AC_Telica_AqiLight_Red"
                        }
                        CardColor.ORANGE -> {
                            "AC_Telica_AqiLight_Orange"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
            else -> {}
        }

        return key
    }

    /**
     * Returns the formatted target temperature detail description.
     *
     * @param targetTemp
     * the target temperature value.
     * @return a formatted fahrenheit or celsius target temperature value, or an empty string.
     */
    fun getTargetTempText(targetTemp: UpdateModel?): String {
        // A null target gives an empty string. Otherwise the converted temperature's string is
        // placed into the TargetTemp_Short_Header template.
        return targetTemp?.let { temp ->
            resources.getFormattedString(
                key = Keys.keyOf("TargetTemp_Short_Header"),
                UpdateModel.displayTemperature(temp, settings).toString())
        } ?: ""
    }

    companion object {

        /**
         * Maps appliance connection information to its control source and remote host.
         */
        fun toConnectionInfo(info: CalneTec?): WellbeingApplianceImage {
            val remoteHost = info?.remoteHost
            // A null info, a null host or a blank host all give a Local source with an empty host.
            // Only a non-blank host makes the source Remote and carries that host.
            return if (remoteHost.isNullOrBlank()) {
                WellbeingApplianceImage(ControlSource.Local, "")
            } else {
                WellbeingApplianceImage(ControlSource.Remote, info?.remoteHost ?: "")
            }
        }
    }
}
