/*
 * Builds the display state for an air conditioner: selectable mode and fan-speed options, swing
 * settings, temperature lists and steps, error cards, connection status, sensor rows and
 * filter-care and drain instructions. Most of the logic sits in companion functions that read a
 * WellbeingCapabilities object in two ways: componentFor gives the entry for one setting under a
 * given value of another, and componentAs gives a whole typed component. Any entry marked disabled
 * or with access "read" is treated as locked. Instance methods add the parts that need injected
 * text resources, a unit converter, a logger and a TemperatureHelper built once at construction.
 * Several results pick project-specific content by AcsType value or by ordinal.
 */
package app.dalvolia

import account.model.TemperatureUnit
import acs.AcsType
import wellbeing.UpdateConnectionState as AdvisorSearchResponse
import app.dalvolia.model.ApplianceCommandType
import app.dalvolia.model.ApplianceErrorDetails
import app.dalvolia.model.ColorStep
import app.dalvolia.model.ConnectionPower
import app.dalvolia.model.ErrorAction
import app.dalvolia.model.ErrorId
import app.dalvolia.model.ErrorState
import app.dalvolia.model.ErrorStateResolver
import app.dalvolia.model.FilterMaintenance
import app.dalvolia.model.FilterStep
import app.dalvolia.model.HeatMode
import app.dalvolia.model.Instruction
import app.dalvolia.model.InstructionItem
import app.dalvolia.model.InstructionSet
import app.dalvolia.model.ModeDetails
import app.settings.ModeSettings2 as ModeSettings
import settings.OnOffState
import app.dalvolia.model.OtaState
import app.dalvolia.model.ProbeState
import app.dalvolia.model.SensorSignalStrength
import app.dalvolia.model.SwingState
import aircon.GalriRixType as SwingType
import app.dalvolia.model.UnitConverterPair
import app.dalvolia.state.AirDirectionItem
import app.api.TextKey
import app.appliance.model.CalneTec
import app.appliance.model.MelroZa
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.EcpCapabilitiesAction
import app.capabilities.EcpCapabilitiesIntOption
import app.capabilities.EcpCapabilitiesNumberOption
import app.capabilities.EcpCapabilitiesTemperatureOption
import app.capabilities.ModeCapability
import app.capabilities2.FanSpeedSetting
import app.capabilities2.ModeCapabilityKey
import app.capabilities2.WellbeingAc
import app.card.CardColor
import app.climate.availableTemperatures
import app.climate.findReading
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.LabelResolver
import app.connectivity2.LabelResolver as ResourceStrings
import app.dehumidifier.DehumidifierSettings as DehumidifierHelper
import app.device.UnitConverter
import app.filter.CleaningOption3 as CleaningOption
import app.numbers.NumberUtils
import app.readings.TemperatureHelper
import app.sensors.SensorPriorities
import app.text.resolveText
import app.time.DateTimeDefaults
import app.ui11.ErrorListUtils
import app.ui11.MapUtils
import app.ui11.StringNormalizer
import app.ui11.TemperatureKeys
import app.ui9.StringFormat
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import wellbeing.LineStyle
import market.Market
import wellbeing.SensorReadingSource
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing2.WellbeingAcAlertEntity

/**
 * Implements SensorReadingSource by handing card colours to its TemperatureHelper. resources
 * formats the filter and drain texts, tempUnits decides which unit adjustTemperature steps in, and
 * logger receives the report written by closestTemperature.
 */
class ClimateStateFactory(
    val resources: ResourceStrings,
    val tempUnits: UnitConverter,
    val logger: DatadogLogger,
    dehumidifierHelper: DehumidifierHelper
) : SensorReadingSource {

    /**
     * Built once per factory from the same converter as tempUnits, so sensorValues and cardColor
     * use one unit setting; dehumidifierHelper is only passed on here and is not kept as a
     * property.
     */
    val temperatureHelper = TemperatureHelper(tempUnits, dehumidifierHelper)

    companion object {

        // Selection is only kept when at least two options are selected.
        @JvmStatic
        fun resetSelectionFlags(options: List<CleaningOption>) {
            // The count is taken before anything changes. Two or more selected options leave the
            // list as it is; zero or one leave every flag false. For example, three options with
            // only one selected become three unselected ones. The flags are changed in place, so
            // callers see the result on the same objects.
            if (options.count { it.isSelected } >= 2) return
            options.forEach { it.isSelected = false }
        }

        // Applies a pending temperature and fan-speed change to an air-direction item, then
        // decides whether the user may set the air direction and, if not, which note explains why.
        @JvmStatic
        fun withAirDirectionNotes(
            current: AirDirectionItem,
            temperature: Int?,
            collectionTime: String?,
            capabilities: WellbeingCapabilities,
            autoSenseState: OnOffState,
            diffuseState: OnOffState,
            mode: HeatMode,
            acProject: AcsType,
        ): AirDirectionItem {
            // Each step below produces a copy, so the item passed in is not modified here.
            var modifiedState = current
            // collectionTime is compared with FanSpeedSetting names exactly, case included. A null
            // or unknown name gives NOT_SET, which is handled the same as no fan-speed update.
            val newFanspeed = FanSpeedSetting.values().find { it.name == collectionTime } ?: FanSpeedSetting.NOT_SET
            val isNotSet = newFanspeed == FanSpeedSetting.NOT_SET
            // Only the values that arrived are applied. A temperature alone updates targetT, a
            // known fan speed alone updates fanSpeedSetting, both update both, and with neither
            // the item stays as it came in.
            modifiedState =
                if (temperature != null || !isNotSet) {
                    when {
                        temperature == null -> current.copy(fanSpeedSetting = newFanspeed)
                        isNotSet -> current.copy(targetT = temperature)
                        else -> current.copy(targetT = temperature, fanSpeedSetting = newFanspeed)
                    }
                } else modifiedState

            // Looks up the flap-position entry under the current auto-sense state. A null result,
            // meaning no such entry, never leads to the auto-sense note.
            val autoSensePresent =
                capabilities.componentFor(
                    ModeCapabilityKey.AUTO_SENSE,
                    autoSenseState.name,
                    ModeCapabilityKey.FLAP_POSITION
                )
            // The same lookup under the comfort-air state. It only matters when the auto-sense
            // check has not already chosen a note.
            val hasComfortAir =
                capabilities.componentFor(
                    ModeCapabilityKey.COMFORT_AIR,
                    diffuseState.name,
                    ModeCapabilityKey.FLAP_POSITION
                )

            // The direction counts as locked when the entry is disabled or read-only. A missing
            // entry or a null disabled flag leaves it unlocked.
            val shouldHideDirection =
                autoSensePresent?.let { (it.disabled == true || it.access == "read") } == true

            val preHeatCapability = listOf(HeatMode.AUTO, HeatMode.HEAT)

            // The first matching reason wins, in the order auto-sense, diffuse, preheat. The
            // preheat case needs the mode to be AUTO or HEAT, the project to have a preheat
            // temperature, and the updated target to equal it exactly. A target one degree away
            // shows no note.
            val note = when {
                shouldHideDirection -> TextKey.keyOf("Note_AirDirection_Autosense")
                hasComfortAir?.let { (it.disabled == true || it.access == "read") } == true -> TextKey.keyOf("Note_AirDirection_Diffuse")
                preHeatCapability.contains(mode) && acProject.preheatTemperature() != null && modifiedState.targetT == acProject.preheatTemperature() -> TextKey.keyOf("Note_AirDirection_Preheat")
                else -> null
            }

            // userCollected is true exactly when no note applies, so the flag and the note always
            // agree: a note means the flag is false, and no note means it is true.
            modifiedState =
                modifiedState.copy(userCollected = note == null, userCollectedNote = note)
            return modifiedState
        }

        // Picks the fan speed to show for a mode. The choice goes from a fixed project rule, to
        // the mode-specific capability entry, to the global fan-speed component, and ends at
        // NOT_SET.
        @JvmStatic
        fun selectedFanSpeed(
            calneTec: CalneTec?,
            mode: HeatMode,
            capabilities: WellbeingCapabilities
        ): ModeDetails {
            // The project comes only from the model code; a null CalneTec passes null to
            // fromLabel.
            val project = AcsType.fromLabel(calneTec?.modelCode)

            // These projects get LOW in DRY mode before any capability is read, so capability data
            // cannot change their dry-mode fan speed.
            if (project.isSpecialFamily() || project == AcsType.EmmanuelleSEA || project == AcsType.Azul) {
                if (mode == HeatMode.DRY) {
                    return ModeDetails.LOW
                }
            }

            // The fan-speed entries allowed under the given mode. ModeDetails values are tested in
            // enum declaration order, so when several keys are present the earliest declared
            // ModeDetails wins, not the first key in the capability.
            val modeComponent =
                capabilities.componentFor(ModeCapabilityKey.Mode, mode.name, ModeCapabilityKey.FanSpeedSetting)
            val modeDetail =
                ModeDetails.values().firstOrNull { modeComponent?.values?.keys?.contains(it.capabilityKey()) == true }

            val globalComponent =
                capabilities.componentAs(
                    ModeCapabilityKey.FanSpeedSetting,
                    ModeCapability::class.java
                )
            // Matched the same way against the global component; this is the fallback when the
            // mode entry gives nothing usable.
            val globalDetail =
                ModeDetails.values().firstOrNull { globalComponent?.values?.keys?.contains(it.capabilityKey()) == true }

            // A disabled or read-only mode entry is not used for the choice, even when it has a
            // match. In that case the global match is returned instead.
            val isReadOnly =
                modeComponent?.let { it.disabled == true || it.access == "read" } == true
            // Example: the mode entry lists only QUIET and is editable, so the result is QUIET. If
            // that same entry were read-only and the global component listed AUTO, the result
            // would be AUTO.
            return if (!isReadOnly && modeDetail != null) modeDetail else globalDetail ?: ModeDetails.NOT_SET
        }

        /**
         * The mode a routine step of the air conditioner starts with ([initialMode]), as the
         * routine's operating mode of the same name.
         */
        @JvmStatic
        fun resolveMode(calneTec: CalneTec?, capabilities: WellbeingCapabilities): nt.OperatingMode =
            nt.OperatingModeConverter.fromString(initialMode(calneTec, capabilities).name)

        /**
         * The fan speed a routine step starts with in [mode] ([selectedFanSpeed] of the heat mode of
         * the same name), as the routine's fan speed of the same name.
         */
        @JvmStatic
        fun resolveFanSpeed(calneTec: CalneTec?, mode: nt.OperatingMode, capabilities: WellbeingCapabilities): nt.FanSpeed =
            nt.FanSpeedConverter.fromString(selectedFanSpeed(calneTec, HeatMode.fromKey(mode.name), capabilities).name)

        // Chooses the mode a new setting starts in. A project's preferred mode is used when the
        // capability offers it; otherwise the first offered mode is used, with AUTO as the last
        // resort.
        @JvmStatic
        fun initialMode(
            calneTec: CalneTec?,
            capabilities: WellbeingCapabilities
        ): HeatMode {
            // Only these two projects have a preferred start mode; every other project relies on
            // the capability list.
            val preselectedMode = when (AcsType.fromLabel(calneTec?.modelCode)) {
                AcsType.Spartan -> HeatMode.COOL
                AcsType.Cascade -> HeatMode.AUTO
                else -> null
            }
            val modeComponent = capabilities.componentAs(ModeCapabilityKey.Mode, ModeCapability::class.java)
            // Map.toList keeps the component's iteration order as key/value pairs, so "first
            // available" below depends on that order.
            val availableModes = modeComponent?.values?.toList() ?: emptyList()
            // The preferred mode is used only if the capability lists it by name. Example: a
            // project preferring COOL whose capability lists AUTO and DRY gets AUTO, the first one
            // listed.
            if (preselectedMode != null && availableModes.any { it.first == preselectedMode.name }) {
                return preselectedMode
            }
            // With no Mode component the preferred mode is still returned when there is one, and
            // AUTO otherwise.
            return availableModes.firstOrNull()?.let { HeatMode.fromKey(it.first) }
                ?: preselectedMode
                ?: HeatMode.AUTO
        }

        // Builds the full list of error cards for the appliance. Each card carries its own Active
        // or InActive state, so the caller filters by state rather than by presence in the list.
        @JvmStatic
        fun applianceErrors(
            alerts: List<WellbeingAcAlertEntity>?,
            connectionState: ConnectionState?,
            applianceState: ConnectionPower,
            acProject: AcsType,
            lifecycle: MelroZa?,
        ): ArrayList<ApplianceErrorDetails> {
            // Active only for a DISCONTINUED lifecycle; a null lifecycle counts as inactive.
            val deprecatedModel = ApplianceErrorDetails(
                state = if (lifecycle == MelroZa.DISCONTINUED) ErrorState.Active else ErrorState.InActive,
                id = ErrorId.NoLongerSupported,
                headerText = TextKey.keyOf("NotSupported_Title"),
                bodyParagraph = TextKey.keyOf("Deprecated_Short"),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            // Its state follows the connection state through ErrorState.fromConnectionState.
            val unavailable = ApplianceErrorDetails(
                state = ErrorState.fromConnectionState(connectionState),
                id = ErrorId.Unavailable,
                headerText = TextKey.keyOf("Appliance_Unavailable_Header"),
                bodyParagraph = TextKey.keyOf("AirDimension_Unavailable_Body"),
                subView = true,
                buttonText = TextKey.keyOf("LearnMore_Button"),
                action = ErrorAction.LearnMore,
            )
            // These two cards head the list, in this order, on every call; later cards are
            // appended after them.
            val allErrors = arrayListOf(deprecatedModel, unavailable)
            // For this project the alert cards are only added while the appliance reports an
            // alarm. Otherwise the result ends with the two cards above.
            if (acProject == AcsType.Emmanuelle && applianceState != ConnectionPower.Alarm) {
                return allErrors
            }
            val unavailableCapabilities = ApplianceErrorDetails(
                state = ErrorState.fromConnectionState(connectionState),
                id = ErrorId.Unavailable,
                headerText = TextKey.keyOf("Appliance_Unavailable_Header"),
                bodyParagraph = TextKey.keyOf("AirDimension_Unavailable_Body"),
                subView = true,
                buttonText = TextKey.keyOf("LearnMore_Button"),
                action = ErrorAction.LearnMore,
            )
            // Each alert card gets its state from ErrorStateResolver, which checks its ErrorId
            // against the alert list. The fixed subtitle code is shown with the shared
            // service-needed body text.
            val roomTempFault = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(
                    alerts,
                    ErrorId.RoomTemperatureThermistorFailure
                ),
                id = ErrorId.RoomTemperatureThermistorFailure,
                headerText = TextKey.keyOf("Error_TemperatureSensor_Header"),
                bodyParagraph = TextKey.keyOf("Error_ServiceNeededCode_Body"),
                subtitleParagraph = listOf("AS"),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            val defrostThermFault = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(
                    alerts,
                    ErrorId.IndoorDefrostThermistorFailure
                ),
                id = ErrorId.IndoorDefrostThermistorFailure,
                headerText = TextKey.keyOf("Error_TemperatureSensor_Header"),
                bodyParagraph = TextKey.keyOf("Error_ServiceNeededCode_Body"),
                subtitleParagraph = listOf("ES"),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            val drainFull = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(alerts, ErrorId.DrainPanFull),
                id = ErrorId.DrainPanFull,
                headerText = TextKey.keyOf("Error_WaterTankFull_Header"),
                bodyParagraph = TextKey.keyOf("Error_WaterTankFull_Body"),
                subView = true,
                buttonText = TextKey.keyOf("NorteRex_Button"),
                action = ErrorAction.NorteRex,
            )
            val commissionFail = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(
                    alerts,
                    ErrorId.CommunicationFailure
                ),
                id = ErrorId.CommunicationFailure,
                headerText = TextKey.keyOf("Error_ControlProblem_Header"),
                bodyParagraph = TextKey.keyOf("Error_ServiceNeededCode_Body"),
                subtitleParagraph = listOf("E4"),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            val dcMotorFailure = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(alerts, ErrorId.DCMotorFailure),
                id = ErrorId.DCMotorFailure,
                headerText = TextKey.keyOf("Error_CondensorProblem_Header"),
                bodyParagraph = TextKey.keyOf("Error_CondensorProblem_Body"),
                subtitleParagraph = listOf("L3"),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            // The only card here with no button, action or subtitle, and the only one with subView
            // false.
            val highTemperature = ApplianceErrorDetails(
                state = ErrorStateResolver.resolve(
                    alerts,
                    ErrorId.HighAmbientTemperature
                ),
                id = ErrorId.HighAmbientTemperature,
                headerText = TextKey.keyOf("Err_AC_Overheat_Title"),
                bodyParagraph = TextKey.keyOf("Err_AC_Overheat_Body"),
                subView = false,
            )
            // Catch-all card for the UnknownError id, resolved the same way as the other alert
            // cards.
            val unknownErrorState = ErrorStateResolver.resolve(alerts, ErrorId.UnknownError)
            // Only the first alert supplies the subtitle text: its errorCode if present, else its
            // alertType, else an empty string. A null or empty alert list gives an empty subtitle.
            val alertCodes = alerts?.firstOrNull()
            val unknownError = ApplianceErrorDetails(
                state = unknownErrorState,
                id = ErrorId.UnknownError,
                headerText = TextKey.keyOf("Error_SomethingWentWrong_Title"),
                bodyParagraph = TextKey.keyOf("Error_ServiceNeededCode_Body"),
                subtitleParagraph = listOf(alertCodes?.errorCode ?: alertCodes?.alertType.orEmpty()),
                subView = true,
                buttonText = TextKey.keyOf("Button_ContactUs"),
                action = ErrorAction.ContactUs,
            )
            // Returns the ArrayList created above with eight more cards appended, ten in all.
            // After the first two come the capabilities-unavailable card, the five hardware
            // faults, high temperature and unknown error.
            return allErrors.apply {
                addAll(
                    listOf(
                        unavailableCapabilities,
                        roomTempFault,
                        defrostThermFault,
                        drainFull,
                        commissionFail,
                        dcMotorFailure,
                        highTemperature,
                        unknownError
                    )
                )
            }
        }

        // Lists the fan speeds the global capability offers. Each option gets a label, an optional
        // description and an enabled flag, which is stored in isSelected. The options are sorted
        // by enum order.
        @JvmStatic
        fun fanSpeedOptions(
            ac: WellbeingAc,
            modeOverride: HeatMode?,
            ecoOverride: OnOffState?,
        ): List<CleaningOption> {
            // An explicit mode wins. Otherwise the AC's current mode value is read as an enum name
            // or, for other types, as its string form, and HeatMode.fromKey maps it.
            val mode = modeOverride ?: HeatMode.fromKey((ac.mode.value as? Enum<*>)?.name ?: ac.mode.value?.toString())
            // An eco override likewise replaces the AC's own eco state for the checks below.
            val ecoMode = ecoOverride ?: ac.ecoMode
            val capabilities = ac.capabilities
            // Only the global fan-speed component decides which speeds exist; without it the
            // function returns an empty list.
            val globalFanspeed =
                capabilities.componentAs(ModeCapabilityKey.FanSpeedSetting, ModeCapability::class.java)
            // Entries flagged disabled are dropped; a null disabled flag keeps the entry.
            val fanOptions = globalFanspeed?.values?.filter {
                it.value.disabled != true
            }?.map {
                val item = ModeDetails.fromKey(it.key)
                val text = item.label()
                // These values do not depend on the option, yet they are recomputed for each
                // entry.
                val hasTargetTemperature = ac.modeInfo.hasTargetTemperature(mode)
                val project = ac.acProject()
                val airFilter = ac.airFilter
                val filterPresent = airFilter?.filterPresent
                // Descriptions exist only for AUTO, QUIET and TURBO. For AUTO on Telica the text
                // depends on the mode: SMART uses the smart-air text if a filter is reported
                // present and the plain auto-fan text otherwise, COOL and HEAT share one text, and
                // other modes get none. Other projects choose by whether the mode has a target
                // temperature.
                val description = when (item) {
                    ModeDetails.AUTO -> if (project == AcsType.Telica) {
                        when (mode) {
                            HeatMode.SMART -> if (filterPresent == true) {
                                TextKey.keyOf("Mode_Air_Smart_Desc")
                            } else {
                                TextKey.keyOf("FanSpeed_Auto_Fan_Desc")
                            }
                            HeatMode.COOL, HeatMode.HEAT -> TextKey.keyOf("Mode_AC_Smart_TargetTemp")
                            else -> null
                        }
                    } else if (hasTargetTemperature) {
                        TextKey.keyOf("FanSpeed_Auto_Desc")
                    } else {
                        TextKey.keyOf("FanSpeed_Auto_Fan_Desc")
                    }
                    ModeDetails.QUIET -> TextKey.keyOf("Fan_Quiet_Desc")
                    ModeDetails.TURBO -> TextKey.keyOf("TurboFan_Desc")
                    else -> null
                }
                // Telica availability comes from a fixed table rather than capabilities. SMART
                // allows only AUTO, DRY allows none, HEAT allows all but QUIET, and FANONLY allows
                // all but QUIET, with AUTO only when a filter is known to be present. Every other
                // mode allows all speeds.
                val isEnabled = if (ac.acProject() == AcsType.Telica) {
                    val installed = airFilter?.filterPresent
                    when (mode) {
                        HeatMode.SMART -> item == ModeDetails.AUTO
                        HeatMode.DRY -> false
                        HeatMode.HEAT -> item != ModeDetails.QUIET
                        HeatMode.FANONLY -> when (item) {
                            ModeDetails.QUIET -> false
                            ModeDetails.AUTO -> installed ?: false
                            else -> true
                        }
                        else -> true
                    }
                } else {
                    // For other projects a speed must pass both the current mode's fan-speed entry
                    // and the current eco state's entry.
                    val modeComponent = capabilities.componentFor(
                        ModeCapabilityKey.Mode,
                        mode.name,
                        ModeCapabilityKey.FanSpeedSetting
                    )
                    val ecoComponent = capabilities.componentFor(
                        ModeCapabilityKey.Eco,
                        ecoMode.name,
                        ModeCapabilityKey.FanSpeedSetting
                    )
                    // A locked mode or eco entry disables every speed. Otherwise isFanSpeedAllowed
                    // returns true for a missing entry, so a speed is blocked only by an entry
                    // that lists other speeds but not this one.
                    when {
                        modeComponent?.let { c -> c.disabled == true || c.access == "read" } == true -> false
                        ecoComponent?.let { c -> c.disabled == true || c.access == "read" } == true -> false
                        else -> isFanSpeedAllowed(modeComponent, item) && isFanSpeedAllowed(ecoComponent, item)
                    }
                }
                // isSelected holds the enabled result here; resetSelectionFlags below may clear
                // all of them.
                CleaningOption(
                    item = item,
                    text = text,
                    description = description,
                    isSelected = isEnabled,
                )
            } ?: return emptyList()
            // With fewer than two enabled speeds every option ends up unselected. Telica in SMART
            // is an example: only AUTO passes, so AUTO is cleared too.
            resetSelectionFlags(fanOptions)
            // Sorted by the item's enum ordinal, not by the capability's key order. An item that
            // is not an enum has a null ordinal and sorts first.
            return fanOptions.sortedWith(compareBy<CleaningOption> { (it.item as? Enum<*>)?.ordinal })
        }

        // Builds swing settings from the capabilities alone, with each axis decided by swingState
        // and no check of the AC's own swing features.
        @JvmStatic
        fun swingSettings(
            acProject: AcsType,
            capabilities: WellbeingCapabilities,
            mode: HeatMode,
            verticalState: String?,
            horizontalState: String?,
            diffuseState: String?
        ): ModeSettings {
            val vertical = swingState(
                SwingType.VERTICAL,
                capabilities,
                verticalState,
                mode
            )
            val horizontal = swingState(
                SwingType.HORIZONTAL,
                capabilities,
                horizontalState,
                mode
            )
            val diffuse =
                swingState(SwingType.DIFFUSE, capabilities, diffuseState, mode)
            // All three results are passed on as they are, including nulls for axes that
            // swingState rejected.
            return ModeSettings(acProject, capabilities, vertical, horizontal, diffuse)
        }

        // Returns one axis's swing state, or null when the axis is not in play. The enabled flag
        // is cleared when the axis is locked in the current mode.
        @JvmStatic
        fun swingState(
            swingType: SwingType,
            capabilities: WellbeingCapabilities,
            stateName: String?,
            mode: HeatMode
        ): SwingState? {
            // The branch below treats NOT_SET as "no stored state" for the axis.
            val osState = OnOffState.fromName(stateName)
            // NO_SWING has no capability key, so it returns null before any lookup.
            val motion = when (swingType) {
                SwingType.VERTICAL -> ModeCapabilityKey.VerticalSwing
                SwingType.HORIZONTAL -> ModeCapabilityKey.HorizontalSwing
                SwingType.DIFFUSE -> ModeCapabilityKey.Diffuse
                SwingType.NO_SWING -> return null
            }
            val modeComponent = capabilities.componentFor(ModeCapabilityKey.Mode, mode.name, motion)
            // A state is built when a value is stored or when the capability has the axis at all.
            // With neither, the axis is absent and null is returned.
            return if (osState != OnOffState.NOT_SET || capabilities.hasComponent(motion)) {
                // The third SwingState argument is false when this axis's entry for the current
                // mode is disabled or read-only; a missing entry leaves it true.
                val isRead =
                    modeComponent?.let { it.disabled == true || it.access == "read" } == true
                SwingState(swingType, osState, !isRead)
            } else {
                null
            }
        }

        // Like swingSettings, but each axis is looked up only if the AC's swing features report
        // it.
        @JvmStatic
        fun acSwingSettings(
            ac: WellbeingAc,
            mode: HeatMode,
            verticalState: String?,
            horizontalState: String?,
            diffuseState: String?
        ): ModeSettings {
            // An axis the hardware lacks stays null even when a state for it is stored, which
            // differs from swingSettings.
            val acProject = ac.acProject()
            val features = ac.swingFeatures
            val vertical = when {
                features.hasVerticalSwing() -> {
                    swingState(SwingType.VERTICAL, ac.capabilities, verticalState, mode)
                }
                else -> null
            }
            val horizontal = when {
                features.hasHorizontalSwing() -> {
                    swingState(SwingType.HORIZONTAL, ac.capabilities, horizontalState, mode)
                }
                else -> null
            }
            val diffuse = when {
                features.hasDiffuse() -> {
                    swingState(SwingType.DIFFUSE, ac.capabilities, diffuseState, mode)
                }
                else -> null
            }
            return ModeSettings(acProject, ac.capabilities, vertical, horizontal, diffuse)
        }

        // Lists the enabled modes from the Mode capability as selectable options sorted by enum
        // order.
        @JvmStatic
        fun modeOptions(
            capabilities: WellbeingCapabilities,
            acProjectName: String?,
            filterInstalled: Boolean?,
        ): List<CleaningOption> {
            // Disabled modes are dropped, and a missing Mode component returns an empty list.
            val modeComponent = capabilities.componentAs(ModeCapabilityKey.Mode, ModeCapability::class.java)?.values?.filter {
                it.value.disabled != true
            }?.map {
                // Every listed mode starts selected. The description depends on the project parsed
                // from acProjectName and on filterInstalled, with null treated as false.
                val item = HeatMode.fromKey(it.key)
                CleaningOption(
                    item = item,
                    text = item.label(),
                    description = item.description(AcsType.fromLabel(acProjectName), filterInstalled ?: false),
                    image = item.image(),
                    isSelected = true
                )
            } ?: return emptyList()
            // A capability with a single enabled mode leaves that option unselected; two or more
            // keep them all selected.
            resetSelectionFlags(modeComponent)
            return modeComponent.sortedWith(compareBy<CleaningOption> { (it.item as? Enum<*>)?.ordinal })
        }

        // Works out the connection status shown for the appliance, from the connection state, the
        // presence of a connection id, the mode, errors, update progress and the time of creation.
        @JvmStatic
        fun displayState(
            currentState: AdvisorSearchResponse,
            connectionState: ConnectionState,
            mode: HeatMode,
            hasError: Boolean,
            connectionId: String?,
            created: LocalDateTime,
            otaState: OtaState
        ): AdvisorSearchResponse =
            when {
                // The appliance counts as reachable when it is connected, or when it has a
                // non-blank connection id and either the current state is not online or it is not
                // disconnected and reports a mode. Example: a NotSet connection with an id and a
                // known mode takes this branch.
                connectionState == ConnectionState.Connected || (connectionId != null &&
                        connectionId.isBlank().not() &&
                        (currentState.isOnline()
                            .not() || (connectionState != ConnectionState.Disconnected && mode != HeatMode.NOT_SET))) -> when {
                    // Inside the reachable branch, an ongoing OTA update comes first. Next, a
                    // NotSet connection gives Unknown; that case is only reachable through the id
                    // clause. Then errors apply.
                    otaState == OtaState.Updating -> AdvisorSearchResponse.Updating
                    connectionState == ConnectionState.NotSet -> AdvisorSearchResponse.Unknown
                    hasError -> AdvisorSearchResponse.Error
                    else -> AdvisorSearchResponse.Normal
                }
                // Once the onboarding timeout state is reached, it is kept while the appliance
                // stays unreachable.
                currentState == AdvisorSearchResponse.ConnectionAfterOnboardingTimeout -> currentState
                else -> {
                    // created is compared as UTC wall-clock time, and a value not after
                    // DateTimeDefaults.DEFAULT never times out. Example: created six minutes ago
                    // gives the timeout, four minutes ago keeps waiting.
                    if (created > DateTimeDefaults.DEFAULT && created < (Clock.System.now() -
                            5.toDuration(DurationUnit.MINUTES)).toLocalDateTime(TimeZone.UTC)
                    ) {
                        AdvisorSearchResponse.ConnectionAfterOnboardingTimeout
                    } else {
                        AdvisorSearchResponse.WaitingForConnectionAfterOnboarding
                    }
                }
            }

        // Returns the whole-number temperatures offered for a mode under the given key, or null
        // when no source yields any.
        @JvmStatic
        fun temperatureOptions(
            mode: HeatMode,
            capabilities: WellbeingCapabilities,
            key: ModeCapabilityKey
        ): List<Int>? {
            // Mode-specific values come first. Keys that do not parse as numbers become null and
            // are dropped by toTemperatureList.
            val modeComponent =
                capabilities.componentFor(ModeCapabilityKey.Mode, mode.name, key)
            val temperatureCapabilities = capabilities.componentAs(key, EcpCapabilitiesTemperatureOption::class.java)
            val modeComponentTemperatures =
                modeComponent?.values?.map { it.key.toDoubleOrNull() }

            val modeTemperatures = toTemperatureList(modeComponentTemperatures)

            // Falls back when the mode entry is missing or yields no numeric keys.
            return if (modeTemperatures.isNullOrEmpty()) {
                val defaultTemperatures =
                    temperatureCapabilities?.values?.map { it.key.toDoubleOrNull() }

                // Second source: the keys of the global temperature component. Third: a range
                // built from that component's min, step and max.
                toTemperatureList(defaultTemperatures) ?: temperatureCapabilities?.let { option ->
                    // Steps from the minimum up to the maximum temperature.
                    toTemperatureList(
                        generateSequence(option.min ?: 0.0) { value ->
                            val step = option.step
                            val max = option.max
                            // Returning null ends the sequence. The seed, min or 0.0, is always
                            // emitted, so a missing or non-positive step or a missing max gives a
                            // single value. Example: min 16, step 0.5, max 17 gives 16.0, 16.5,
                            // 17.0, which round to 16, 17, 17, so duplicates can appear.
                            if (step == null || step <= 0.0 || max == null) null else (value + step).takeIf { it <= max }
                        }.toList()
                    )
                }
            } else {
                // The mode list is already rounded and sorted by toTemperatureList.
                modeTemperatures
            }
        }

        // Rounds each value to the nearest Int, drops nulls and sorts ascending. A null input, or
        // a list with no numbers, gives null instead of an empty list, which is what lets
        // temperatureOptions chain its sources with ?:. Example: [17.6, null, 16.0] gives [16,
        // 18].
        @JvmStatic
        fun toTemperatureList(list: List<Double?>?) = list?.map { it?.roundToInt() }?.filterNotNull()
            ?.ifEmpty { null }?.sorted()

        @JvmStatic
        fun signalStrength(
            connectionState: ConnectionState,
            signalStrength: SensorSignalStrength
        ): SensorSignalStrength =
            when (connectionState) {
                // A disconnected or unset connection reports no signal, whatever the sensor last
                // measured.
                ConnectionState.Disconnected, ConnectionState.NotSet -> SensorSignalStrength.None
                else -> signalStrength
            }

        // True when the entry is absent, has no values, or lists the fan speed's name compared
        // case-insensitively. Only an entry whose values leave the speed out blocks it. Example:
        // keys "auto" and "low" allow AUTO and block TURBO.
        @JvmStatic
        fun isFanSpeedAllowed(action: EcpCapabilitiesAction?, fanSpeed: ModeDetails) =
            (action?.values?.map { it.key.uppercase() }?.contains(fanSpeed.name.uppercase()) ?: true) || action?.values.isNullOrEmpty()

        // Limits a temperature to the capability's range for the given unit.
        @JvmStatic
        fun clampTemperature(
            capabilities: WellbeingCapabilities,
            temp: Int,
            unit: TemperatureUnit
        ): Int {
            // The component key depends on the unit, so Celsius and Fahrenheit values are clamped
            // against separate ranges.
            val temperatureOptions = capabilities
                .componentAs(TemperatureKeys.keyFor(unit), EcpCapabilitiesTemperatureOption::class.java)
            // toInt truncates toward zero, so a minimum of 16.9 becomes 16.
            val min = temperatureOptions?.min?.toInt()
            val max = temperatureOptions?.max?.toInt()

            // Without both bounds the temperature passes through unchanged. Example: a range of 16
            // to 30 maps 35 to 30 and 10 to 16.
            return if (min != null && max != null) {
                when {
                    temp < min -> min
                    temp > max -> max
                    else -> temp
                }
            } else {
                temp
            }
        }

        // Keeps a mode the capability lists; otherwise replaces it with ECO.
        @JvmStatic
        fun supportedMode(
            capabilities: WellbeingCapabilities,
            mode: HeatMode
        ): HeatMode {
            val modeComponent =
                capabilities.componentAs(ModeCapabilityKey.Mode, ModeCapability::class.java)
            // Only the key name is checked, so any listed entry counts as supported, even a
            // disabled one.
            val modeDetails = modeComponent?.values?.let { values ->
                values.entries.firstOrNull { (key, _) -> key == mode.name }?.value
            }
            // Any mode missing from the capability, and every mode when the Mode component itself
            // is missing, resolves to ECO.
            return if (modeDetails != null) {
                mode
            } else {
                HeatMode.ECO
            }
        }
    }

    /**
     * Moves a target temperature by step within the offered values and returns it in both units.
     */
    fun adjustTemperature(
        temperature: UnitConverterPair?,
        step: Int,
        capabilities: WellbeingCapabilities,
        mode: HeatMode
    ): UnitConverterPair? {
        val temperatureOptions = availableTemperatures(mode, capabilities)
        // The user's unit is moved through closestTemperature, and the other unit is converted
        // from the result and clamped to that unit's capability range. Example in Celsius: 22 with
        // step 1 gives 23; 73.4 °F rounds to 73 and is then clamped.
        val compositeParameter =
            temperature?.valueFor(tempUnits)?.let { parameter ->
                when (tempUnits.temperatureUnit) {
                    TemperatureUnit.Celsius -> {
                        val celsius = closestTemperature(temperatureOptions, parameter, step)
                        val fahrenheit = clampTemperature(
                            capabilities,
                            UnitConverter.celsiusToFahrenheit(celsius.toDouble()).roundToInt(),
                            TemperatureUnit.Fahrenheit
                        )
                        celsius to fahrenheit
                    }
                    // In Fahrenheit the Celsius side comes from fahrenheitToCelsius and is clamped
                    // to the Celsius range.
                    TemperatureUnit.Fahrenheit -> {
                        val fahrenheit = closestTemperature(temperatureOptions, parameter, step)
                        val celsius = clampTemperature(
                            capabilities,
                            UnitConverter.fahrenheitToCelsius(fahrenheit),
                            TemperatureUnit.Celsius
                        )
                        celsius to fahrenheit
                    }
                }
            }

        // A null input, or one with no value in the user's unit, is returned unchanged.
        return compositeParameter?.let { UnitConverterPair(it.first, it.second) } ?: temperature
    }

    fun defaultCardColor(): CardColor = temperatureHelper.defaultCardColor()

    /**
     * The SensorReadingSource entry point; it does not read any stored value and always returns
     * the helper's default colour.
     */
    override fun getLatestReading(): CardColor = defaultCardColor()

    /**
     * The interface's active flag is passed on as cardColor's isOutdoor argument.
     */
    override fun readReading(applianceType: ApplianceType, market: Market, active: Boolean, value: Int, sensorType: SensorType): CardColor =
        cardColor(applianceType, market, active, value, sensorType)

    /**
     * Returns a drain guide for a few projects and null for the rest. Each guide lists its steps
     * in display order with a heading, title, subtitle and image. Step texts are resolved through
     * LabelResolver, while topLevelText uses the injected resources.
     */
    fun drainInstructions(calneTec: CalneTec?): InstructionSet? {
        // Project variants are matched by their position in AcsType.
        return when (AcsType.fromLabel(calneTec?.modelCode).ordinal) {
            // Two ordinals share one two-step guide: dry-mode draining, then the water tank.
            12, 1 -> InstructionSet(
                items = listOf(
                    InstructionItem(
                        item = Instruction.DryMode,
                        heading = LabelResolver.resolve(TextKey.keyOf("DryMode_Header")),
                        title = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Header")),
                        subtitle = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Body")),
                        image = "AC_Azul_DrainingTopOutlet"
                    ),
                    InstructionItem(
                        item = Instruction.WaterTank,
                        heading = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                        title = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                        subtitle = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Long")),
                        image = "AC_Azul_DrainingBottomOutlet"
                    )
                ),
                topLevelText = resources.resolveText("DrainIntructions_Header"),
                image = "AC_Azul_DrainingOutletsHighlighted"
            )
            // The same guide with a heat/auto-mode step placed between dry mode and the tank.
            21 -> {
                InstructionSet(
                    items = listOf(
                        InstructionItem(
                            item = Instruction.DryMode,
                            heading = LabelResolver.resolve(TextKey.keyOf("DryMode_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Body")),
                            image = "AC_Azul_DrainingTopOutlet"
                        ),
                        InstructionItem(
                            item = Instruction.HeatAutoMode,
                            heading = LabelResolver.resolve(TextKey.keyOf("HeatAuto_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("HeatMode_Drain_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("HeatMode_Drain_Body")),
                            image = "AC_Azul_DrainingMidOutlet"
                        ),
                        InstructionItem(
                            item = Instruction.WaterTank,
                            heading = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Long")),
                            image = "AC_Azul_DrainingBottomOutlet"
                        )
                    ),
                    topLevelText = resources.resolveText("DrainIntructions_Header"),
                    image = "AC_Azul_DrainingOutletsHighlighted"
                )
            }
            // Two steps, using this project's own images.
            13 -> {
                InstructionSet(
                    items = listOf(
                        InstructionItem(
                            item = Instruction.DryMode,
                            heading = LabelResolver.resolve(TextKey.keyOf("DryMode_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Body")),
                            image = "AC_Stromboli_UpperDrain"
                        ),
                        InstructionItem(
                            item = Instruction.WaterTank,
                            heading = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Long")),
                            image = "AC_Stromboli_BottomDrain"
                        )
                    ),
                    topLevelText = resources.resolveText("DrainIntructions_Header"),
                    image = "AC_Stromboli_DrainHighlight"
                )
            }
            // Three steps: the heat/auto step uses bottom-drain texts, and the tank step uses a
            // different body text.
            14 -> {
                InstructionSet(
                    items = listOf(
                        InstructionItem(
                            item = Instruction.DryMode,
                            heading = LabelResolver.resolve(TextKey.keyOf("DryMode_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("DryMode_Drain_Body")),
                            image = "AC_Telica_Drain"
                        ),
                        InstructionItem(
                            item = Instruction.HeatAutoMode,
                            heading = LabelResolver.resolve(TextKey.keyOf("HeatAuto_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("BottomDrain_Title")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("BottomDrainR_Body")),
                            image = "AC_Telica_HeatPump_Drain_EmptyWaterTank"
                        ),
                        InstructionItem(
                            item = Instruction.WaterTank,
                            heading = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            title = LabelResolver.resolve(TextKey.keyOf("Feed_AC_DrainTank_Header")),
                            subtitle = LabelResolver.resolve(TextKey.keyOf("BottomDrainL_Body")),
                            image = "AC_Telica_EmptyWaterTank"
                        )
                    ),
                    topLevelText = resources.resolveText("DrainIntructions_Header"),
                    image = "AC_Telica_Drain_Overview"
                )
            }
            else -> null
        }
    }

    /**
     * The outdoor flag and sensor type go straight to the helper, which holds the colour rules.
     */
    fun cardColor(
        applianceType: ApplianceType,
        market: Market,
        isOutdoor: Boolean,
        value: Int,
        type: SensorType
    ): CardColor {
        return temperatureHelper.cardColor(applianceType, market, isOutdoor, value, type)
    }

    /**
     * Builds the dust-filter cleaning card for a project, with its probe state, visibility, texts
     * and ordered cleaning steps.
     */
    fun filterMaintenance(
        applianceName: String,
        acProject: AcsType,
        filterType: String?,
        list: ArrayList<ApplianceErrorDetails>
    ): FilterMaintenance {
        // filterType is normalized by StringNormalizer and checked against each ProbeState's
        // aliases; no match gives NOT_SET. The normalization is repeated for every entry checked.
        val deviceState =
            ProbeState.entries.find { state ->
                val normalized = filterType?.let { StringNormalizer.normalize(it) }
                normalized in state.aliases
            } ?: ProbeState.NOT_SET
        // The card is hidden whenever an Unavailable error is active in the given list, whatever
        // the project.
        val filterCleaning = FilterMaintenance(
            deviceState,
            if (list.any {
                    it.id == ErrorId.Unavailable && it.state == ErrorState.Active
                }) {
                Visibility.Invisible
            } else {
                Visibility.Visible
            }
        )
        // A project-specific number turned into text. It is formatted into the reset step of the
        // branches that use CleanFilters_Body or FilterClean_Reset; branches using the singular
        // step-3 text ignore it.
        val hours = (
                when (acProject) {
                    AcsType.Emmanuelle -> 360
                    AcsType.Daiane -> 720
                    else -> 250
                }).toString()
        // Each matched branch copies the base card, keeping its probe state and visibility, and
        // adds a lead image, subtitle, title, paragraph, CTA and steps. In every list only the
        // last step, the reset step, is flagged true.
        return when (acProject.ordinal) {
            // Three steps: upper filter, lower filter, then a reset step whose body includes the
            // hours text.
            12 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("UpperAirFilter_Header")),
                        "AC_Azul_CleanTopFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step1"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("LowerAirFilter_Header")),
                        "AC_Azul_CleanBottomFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step2"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Spartan_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigAC_Appliance")),
                            resources.format(TextKey.keyOf("CleanFilters_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Cascade_Spartan_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The same three steps as above; only the reset image and the appliance reset text
            // differ.
            1 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("UpperAirFilter_Header")),
                        "AC_Azul_CleanTopFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step1"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("LowerAirFilter_Header")),
                        "AC_Azul_CleanBottomFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step2"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Cascade_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigDehum_Appliance")),
                            resources.format(TextKey.keyOf("CleanFilters_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Cascade_Spartan_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Uses the plural intro, and a reset step whose body comes from
            // StringFormat.paragraphs without the hours text.
            21 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("UpperAirFilter_Header")),
                        "AC_Azul_CleanTopFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step1"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("LowerAirFilter_Header")),
                        "AC_Azul_CleanBottomFilter",
                        StringFormat.paragraphs("FilterMaintenance_Azul_Step2"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Azul_ResetFilter",
                        StringFormat.paragraphs("ResetFilter_Azul_Appliance"),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Azul_Filter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // One cleaning step followed by a reset step that includes the hours text.
            13 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA")),
                        "AC_Stromboli_CleanFilters",
                        StringFormat.paragraphs("FilterMaintenance_Stromboli_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Stromboli_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigAC_Appliance")),
                            resources.format(TextKey.keyOf("CleanFilters_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Stromboli_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The reset step uses the singular step-3 text, filled with the appliance name only.
            11 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Shouyang_Rainer01_CleanFilterInstructions",
                        StringFormat.paragraphs("CleanFilter_TTWWindow_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_ShouyangRainer_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigAC_Appliance")),
                            resources.format(TextKey.keyOf("FilterMaintenance_Azul_Singular_Step3"), applianceName)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Shouyoung_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Four ordinals share this guide; its reset step uses the dehumidifier reset text.
            5, 0, 10, 4 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Belmont_Razorback_Matterhorn_Mitchel_CleanFilterInstructions",
                        StringFormat.paragraphs("CleanFilter_TTWWindow_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Belmont_Razorback_Matternhorn_Mitchell_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigDehum_Appliance")),
                            resources.format(TextKey.keyOf("FilterMaintenance_Azul_Singular_Step3"), applianceName)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Belmont_Razorback_Matterhorn_Mitchel_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The same layout as the single-cleaning-step guides above, with this project's own
            // images.
            16 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Whitney_CleanFilterInstructions",
                        StringFormat.paragraphs("CleanFilter_TTWWindow_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Whitney_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigAC_Appliance")),
                            resources.format(TextKey.keyOf("FilterMaintenance_Azul_Singular_Step3"), applianceName)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Whitney_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Three ordinals share this guide.
            7, 8, 9 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Radical_CleanFilterInstructions",
                        StringFormat.paragraphs("CleanFilter_TTWWindow_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_RadicalBlueRidge_FilterReset",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigAC_Appliance")),
                            resources.format(TextKey.keyOf("FilterMaintenance_Azul_Singular_Step3"), applianceName)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Radical_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Like the shared guides above, with the dehumidifier reset text and its own images.
            2 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Curtain_CleanFilterInstructions",
                        StringFormat.paragraphs("CleanFilter_TTWWindow_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Curtain_FilterReset",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_FrigDehum_Appliance")),
                            resources.format(TextKey.keyOf("FilterMaintenance_Azul_Singular_Step3"), applianceName)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "filter_ac_dust_curtain",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The reset step uses FilterClean_Reset with the appliance name and hours.
            3 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Lion_CleanFilter",
                        StringFormat.paragraphs("CleanFilter_LionTiger_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Lion_Dust_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Fan_Appliance")),
                            resources.format(TextKey.keyOf("FilterClean_Reset"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Lion_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Two ordinals share this guide; the reset body also includes the hours.
            15, 6 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Feed_CleanFilterRVC_Extended_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanHumidityFilter_Step4_Title")),
                        "AC_Tiger_Panther_CleanFilter",
                        StringFormat.paragraphs("CleanFilter_LionTiger_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Tiger_Dust_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Fan_Appliance")),
                            resources.format(TextKey.keyOf("FilterClean_Reset"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Tiger_Panther_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The paragraph and CTA use the clean and reset header keys instead of the plain CTA
            // keys used elsewhere.
            20 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Singular_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header_Singular"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Clean_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Clean_CTA")),
                        "AC_Emmanuelle_CleanFilter",
                        StringFormat.paragraphs("CleanFilter_NoGrille"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Emmanuelle_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Oscilar")),
                            resources.format(TextKey.keyOf("FilterClean_Reset"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Emmanuelle_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Three steps (remove, clean, reset), with the hours text in the reset body.
            19 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Hob_CleanFilter_FilterRemove_Header")),
                        "AC_Daiane_RemoveFilter",
                        StringFormat.paragraphs("RemoveFilters_Daiane"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanFilters_Header")),
                        "AC_Daiane_CleanFilter",
                        StringFormat.paragraphs("CleanFilters_Daiane"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Daiane_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Oscilar")),
                            resources.format(TextKey.keyOf("CleanFilters_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Daiane_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Two steps; the reset body comes from StringFormat.paragraphs without the hours text.
            // Any ordinal not matched above returns a new FilterMaintenance with NOT_SET and
            // Invisible, which drops the probe state and visibility worked out earlier.
            14 -> {
                val textTitle = resources.resolveText("FilterMaintenance_Azul_Intro")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilters_Header"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("FilterMaintenance_Azul_CTA"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("CleanFilters_Header")),
                        "AC_Telica_CleanDustFilter_WithParticleFilter",
                        StringFormat.paragraphs("FilterMaintenance_Telica_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA")),
                        "AC_Telica_Reset_DustFilter",
                        StringFormat.paragraphs("ResetFilter_Fan_Appliance"),
                        true
                    )
                )
                filterCleaning.copy(
                    instructions = steps,
                    leadImagePath = "AC_Telica_DustFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            else -> FilterMaintenance(ProbeState.NOT_SET, Visibility.Invisible)
        }
    }

    /**
     * Builds the replaceable air-filter card with remaining life in percent, or returns null for
     * projects without one.
     */
    fun airFilterMaintenance(
        applianceName: String,
        acProject: AcsType,
        commandType: ApplianceCommandType?,
        filterMode: OnOffState?,
        filterUsage: Int?,
        capabilities: WellbeingCapabilities?,
        errors: List<ApplianceErrorDetails>
    ): ColorStep? {
        // The threshold is read as an int option first, then as a number option through intValue.
        // It is null when capabilities or the component is missing.
        val threshold: Int? =
            capabilities?.componentAs(
                ModeCapabilityKey.HepaFilterChangeThreshold,
                EcpCapabilitiesIntOption::class.java
            )?.value
                ?: capabilities?.componentAs(
                    ModeCapabilityKey.HepaFilterChangeThreshold,
                    EcpCapabilitiesNumberOption::class.java
                )?.intValue()
        // Remaining filter life in percent of the change threshold.
        val remaining = if (threshold != null && threshold != 0 && filterUsage != null) {
            // Integer division truncates. Threshold 4320 and usage 1080 give 75; usage equal to or
            // above the threshold gives 0. A zero or missing threshold, or missing usage, leaves
            // remaining null.
            if (filterUsage > threshold) 0 else (threshold - filterUsage) * 100 / threshold
        } else {
            null
        }
        val command = commandType ?: ApplianceCommandType.NOT_SET
        // Visible only with a computed percentage and no active Unavailable error.
        val visibility =
            if (remaining != null && errors.none { it.id == ErrorId.Unavailable && it.state == ErrorState.Active }) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        val mode = filterMode ?: OnOffState.NOT_SET
        // The base state for every branch. The empty list and strings are replaced through copy in
        // each matched branch, while the true flag, the visibility, the filter mode and the usage
        // readings stay as set here.
        val filterState = ColorStep(
            command,
            emptyList(),
            "",
            "",
            "",
            "",
            "",
            true,
            visibility,
            mode,
            filterUsage,
            remaining
        )
        // A project-specific number formatted as text into each branch's reset step.
        val hours = (
                when (acProject) {
                    AcsType.Emmanuelle, AcsType.Daiane -> 4320
                    AcsType.Lion, AcsType.Tiger, AcsType.Panther -> 1440
                    else -> 250
                }).toString()
        // Unmatched ordinals return null, so those projects get no air-filter card.
        return when (acProject.ordinal) {
            // Change step then reset step; the reset body includes the appliance name and hours.
            3 -> {
                val textTitle = resources.resolveText("PureAirFilter_Desc_Body")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilter_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header")),
                        "AC_Lion_ChangeFilter",
                        StringFormat.paragraphs("ChangeFilter_Advanced_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Lion_Air_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_EcoSleep")),
                            resources.format(TextKey.keyOf("FilterReset_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Lion_AirFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // The same change step as the next branch; the reset image and appliance text differ.
            15 -> {
                val textTitle = resources.resolveText("PureAirFilter_Desc_Body")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilter_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header")),
                        "AC_Tiger_Panther_ChangeFilter",
                        StringFormat.paragraphs("ChangeFilter_Advanced_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Tiger_Air_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Sleep_Appliance")),
                            resources.format(TextKey.keyOf("FilterReset_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Tiger_Panther_AirFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            6 -> {
                val textTitle = resources.resolveText("PureAirFilter_Desc_Body")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AirFilter_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header")),
                        "AC_Tiger_Panther_ChangeFilter",
                        StringFormat.paragraphs("ChangeFilter_Advanced_Body"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Panther_ResetAirFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Eco_Appliance")),
                            resources.format(TextKey.keyOf("FilterReset_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Tiger_Panther_AirFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Uses the plural filter-kit texts and FiltersReset_Replace for the reset body.
            20 -> {
                val textTitle = resources.resolveText("FilterKit_Desc")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AdvancedFilters_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("ChangeFilters_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ChangeFilters_Header")),
                        "AC_Emmanuelle_ReplaceAirFilter",
                        StringFormat.paragraphs("ChangeFilters_Advanced"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Emmanuelle_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Oscilar")),
                            resources.format(TextKey.keyOf("FiltersReset_Replace"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Emmanuelle_AirFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Three steps: remove, replace, reset.
            19 -> {
                val textTitle = resources.resolveText("FilterKit_Desc")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AdvancedFilters_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("ChangeFilters_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Hob_CleanFilter_FilterRemove_Header")),
                        "AC_Daiane_RemoveFilter",
                        StringFormat.paragraphs("RemoveFilters_Daiane"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ChangeFilters_Header")),
                        "AC_Daiane_ReplaceAirFilter",
                        StringFormat.paragraphs("ChangeAdvanced_Daiane"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Header")),
                        "AC_Daiane_ResetFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Oscilar")),
                            resources.format(TextKey.keyOf("FiltersReset_Replace"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Daiane_AirFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            // Particle-filter images and a Telica-specific change text.
            14 -> {
                val textTitle = resources.resolveText("PureAirFilter_Desc_Body")
                val subtitle = LabelResolver.resolve(TextKey.keyOf("AdvancedFilter_Title"))
                val paragraph = LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header"))
                val cta = LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_CTA"))
                val steps = listOf(
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("Change_Filter_Header")),
                        "AC_Telica_RemoveParticleFilter",
                        StringFormat.paragraphs("ChangeFilter_TelicaBody"),
                        false
                    ),
                    FilterStep(
                        LabelResolver.resolve(TextKey.keyOf("ResetFilters_Singular_Header")),
                        "AC_Telica_Reset_ParticleFilter",
                        listOf(
                            LabelResolver.resolve(TextKey.keyOf("ResetFilter_Fan_Appliance")),
                            resources.format(TextKey.keyOf("FilterReset_Body"), applianceName, hours)
                        ),
                        true
                    )
                )
                filterState.copy(
                    instructions = steps,
                    leadImagePath = "AC_Telica_ParticleFilter",
                    subtitle = subtitle,
                    textTitle = textTitle,
                    paragraph = paragraph,
                    cta = cta
                )
            }
            else -> null
        }
    }

    // Falls back to the offered temperature nearest to the requested one.
    fun closestTemperature(temperatures: List<Int>, current: Int, step: Int): Int {
        // Example: current 20 with step -1 gives a target of 19.
        val target = step + current
        // A current value outside the offered list is logged with the list, the current value and
        // the target, and the function then carries on. An empty list is always logged.
        if (!temperatures.contains(current)) {
            val errorDetails = mapOf(
                ("list" to temperatures.toString()),
                ("currentTemp" to current.toString()),
                ("targetTemp" to target.toString())
            )
            logger.logError("Error in AcTemperature::getNewValue", FeatureArea.Wellbeing, errorDetails)
        }
        // With no offered values the current value is returned as it is.
        if (temperatures.isEmpty()) {
            return current
        }
        // The step is taken directly only when both ends are offered values; otherwise the offered
        // value nearest the target wins, the earliest in list order on a tie. Example: offered 16,
        // 18, 20, current 18, step 1: 19 is not offered, and 18 and 20 tie, so 18 is returned.
        return if (temperatures.contains(current) && temperatures.contains(target)) {
            target
        } else {
            temperatures.minByOrNull { abs(it - target) } ?: current
        }
    }

    /**
     * Builds one sensor row per displayed type, with value, colour, line styles, sources and
     * fallbacks. New values take priority, and the previous rows fill the gaps.
     */
    fun sensorValues(
        current: List<SensorValue>,
        list: List<ApplianceErrorDetails>?,
        indoorTemperature: UnitConverterPair,
        outdoorTemperature: UnitConverterPair,
        pm25Value: Float?,
        pm10Value: Float?,
        humidityValue: Float?,
        power: ConnectionPower,
        applianceType: ApplianceType,
        market: Market
    ): ArrayList<SensorValue> {
        val helper = temperatureHelper
        val isUnavailable = ErrorListUtils.hasError(list, ErrorId.Unavailable)
        // Either thermistor failure dashes every sensor row, not just the temperature row.
        val error = ErrorListUtils.hasError(list, ErrorId.IndoorDefrostThermistorFailure) ||
                ErrorListUtils.hasError(list, ErrorId.RoomTemperatureThermistorFailure)
        // The previous readings of each type serve as fallbacks below.
        val on = current.findReading(SensorType.Temp)
        val pm2_5 = current.findReading(SensorType.PM2_5)
        val pm10 = current.findReading(SensorType.PM10)
        val humidity = current.findReading(SensorType.Humidity)
        val converter = helper.unitConverter

        // When the new indoor pair carries neither unit, the previous Temp reading is rounded and
        // reused; otherwise the value in the user's unit is read from the pair.
        val indoorTemp = if (indoorTemperature.celsius == null && indoorTemperature.fahrenheit == null) {
            on?.value?.let { NumberUtils.toRoundedInt(it) }
        } else {
            indoorTemperature.valueFor(converter)
        }

        // The same rule for outdoor, taken from the previous Temp reading's outdoorValue.
        val outdoorTemp = if (outdoorTemperature.celsius == null && outdoorTemperature.fahrenheit == null) {
            on?.outdoorValue?.let { NumberUtils.toRoundedInt(it) }
        } else {
            outdoorTemperature.valueFor(converter)
        }

        // New values win over previous readings for PM2.5, PM10 and humidity. Temp uses only
        // indoorTemp, and any other type in the display order gets a null value.
        return SensorType.displayOrder().map {
            val value = when (it) {
                SensorType.PM2_5 -> pm25Value ?: pm2_5?.value
                SensorType.PM10 -> pm10Value ?: pm10?.value
                SensorType.Humidity -> humidityValue ?: humidity?.value
                SensorType.Temp -> indoorTemp?.toFloat()
                else -> null
            }
            val outdoorValue = when {
                it == SensorType.Temp && outdoorTemp != null -> outdoorTemp.toFloat()
                else -> null
            }
            // A row is coloured only when it has a value, no Unavailable error is active, and the
            // appliance is on; humidity is also coloured while off. The value is rounded, and the
            // outdoor flag is false.
            val cardColor = when {
                value != null && !isUnavailable && (!power.isOff() || it == SensorType.Humidity) -> helper.cardColor(
                    applianceType, market, false, value.roundToInt(), it
                )
                else -> CardColor.None
            }
            // Hidden with no value, and dashed when unavailable or after a thermistor error. With
            // power off, rows other than humidity and temperature are dashed; otherwise the line
            // is normal.
            val lineStyle = when {
                value == null -> LineStyle.Hidden
                !isUnavailable && !error -> when {
                    it !in listOf(
                        SensorType.Humidity,
                        SensorType.Temp
                    ) && power.isOff() -> LineStyle.Dashed
                    else -> LineStyle.Normal
                }
                else -> LineStyle.Dashed
            }
            // The outdoor line appears only on the temperature row and only when it has an outdoor
            // value. It is dashed while unavailable, and thermistor errors do not affect it.
            val outdoorLineStyle = when {
                outdoorValue != null && it == SensorType.Temp -> {
                    if (isUnavailable) LineStyle.Dashed else LineStyle.Normal
                }
                else -> LineStyle.Hidden
            }
            // Source maps come from the previous reading of the same type, or are empty when there
            // is none.
            val device = current.findReading(it)?.indoorSources ?: emptyMap()
            val outdoor = current.findReading(it)?.outdoorSources ?: emptyMap()
            // Priorities are set only for projects in the special family, found from
            // applianceType.code.
            val priorities = if (AcsType.fromLabel(applianceType.code).isSpecialFamily()) {
                SensorPriorities.forType(it)
            } else {
                emptyList()
            }

            // Fixed "indoor" and "outdoor" labels and a false flag. The fallbacks and tooltip come
            // from DehumidifierHelper for this sensor type; the tooltip gets an empty string and
            // the computed colour.
            SensorValue(
                it,
                value,
                outdoorValue,
                cardColor,
                lineStyle,
                outdoorLineStyle,
                device,
                outdoor,
                "indoor",
                "outdoor",
                priorities,
                false,
                DehumidifierHelper.nullFallback(it),
                DehumidifierHelper.zeroFallback(it),
                DehumidifierHelper.filterFallback(it),
                DehumidifierHelper.tooltip(applianceType, "", cardColor, market, it, false),
            )
        } as ArrayList<SensorValue>
    }
}
