/*
 * Derives a robot vacuum's displayed status and UI options from its raw readings. computeState
 * runs an ordered chain of checks (boot, firmware upgrade, onboarding, connection, error, then
 * cleaning activity) and falls back to getCleanedRecency, which grades how long ago the last run
 * ended for an idle or charging robot. The companion object holds stateless helpers that turn an
 * ApplianceWrapper or a status into attribute maps, enablement, action lists, option rows and
 * clean-mode menu items. getAvailability and getAvailableActions consume an RvcStatus like the one
 * computeState returns. No mutable state is shared between the helpers.
 */
package app.dalvolia

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.care.actions.RoomNameTransform
import app.cleaning3.AltaRoMidas
import app.codec.DefaultValues
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.device.UnitConverter
import app.filter.CleaningOption
import app.map.ActiveItem
import cleaning.ApplianceWrapper
import cleaning.cleanMode
import cleaning.dockStatus
import cleaning.mopMode
import cleaning.rvcStatus
import cleaning.CapabilityKey
import cleaning.CleaningFeature
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.CleaningType
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Spacing
import cleaning.Stretch
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import options.FeatureFlag
import wellbeing.ApplianceMode
import wellbeing.Command
import wellbeing.EnableState
import wellbeing.RvcStatus
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities

/**
 * Only computeState and getCleanedRecency are instance methods; every other helper lives in the
 * companion object and needs no instance.
 */
class VacuumStatusHelper(
    val device: LabelResolver,
    val store: UnitConverter,
    featureToggleManager: FeatureToggleManager,
    timeFormatter: TimeFormatter
) {

    /**
     * Grades the last run's endTime against two cutoffs, checked newest first so the first match
     * wins. An end after eightHoursAgo() gives JustCleaned, after threeDaysAgo() gives
     * RecentlyCleaned, and before it gives CleanedLongTimeAgo. Each grade also needs
     * isIdleOrCharging to hold, so a robot that is neither idle nor charging gets NeverUsed even
     * with a recorded run.
     */
    fun getCleanedRecency(
        cleaningStatus: CleaningStatus,
        stretch: Stretch,
        altaRoMidas: AltaRoMidas?
    ): RvcStatus {
        val eightHoursAgo = TimeFormatter.eightHoursAgo()
        val threeDaysAgo = TimeFormatter.threeDaysAgo()

        // A missing run record, or an endTime equal to DefaultValues.defaultTime, counts as no run
        // at all, so both give NeverUsed.
        return if (altaRoMidas?.endTime != null && altaRoMidas.endTime != DefaultValues.defaultTime) {
            when {
                // Example: an endTime between threeDaysAgo() and eightHoursAgo() fails this test
                // and passes the next one. It yields RecentlyCleaned provided the status is Idle
                // or Sleeping or the battery is Charging or FullyCharged.
                altaRoMidas.endTime > eightHoursAgo && isIdleOrCharging(cleaningStatus, stretch) -> RvcStatus.JustCleaned
                altaRoMidas.endTime > threeDaysAgo && isIdleOrCharging(cleaningStatus, stretch) -> RvcStatus.RecentlyCleaned
                altaRoMidas.endTime < threeDaysAgo && isIdleOrCharging(cleaningStatus, stretch) -> RvcStatus.CleanedLongTimeAgo
                else -> RvcStatus.NeverUsed
            }
        } else {
            RvcStatus.NeverUsed
        }
    }

    /**
     * Returns the first status whose condition holds, in this priority: booting, firmware upgrade,
     * onboarding outcome, unset or lost connection, error, active cleaning, and finally cleaning
     * recency. currentState is the previously computed status; only the onboarding step reads it,
     * so an earlier timeout is kept while the robot stays disconnected.
     */
    fun computeState(
        currentState: RvcStatus,
        connectionState: ConnectionState,
        upgradeState: Placement,
        niuStatus: Direction,
        cleaningMode: MopMode,
        midasState: CleaningStatus,
        chargingStatus: Stretch,
        hasError: Boolean,
        frmVerNIU: String,
        created: LocalDateTime,
        altaRoMidas: AltaRoMidas?
    ): RvcStatus {
        // Booting wins over everything else, including an upgrade in progress.
        if (niuStatus == Direction.Booting) {
            return RvcStatus.WaitingForConnectionAfterOnboarding
        }

        // Downloading, Programming and Restart all count as an active upgrade; any other Placement
        // falls through.
        if (upgradeState in listOf(Placement.Downloading, Placement.Programming, Placement.Restart)) {
            return RvcStatus.FirmwareUpgrade
        }

        // The onboarding branch is entered for a blank or one particular firmware-version value.
        // It is also entered when the previous status was waiting for, or timed out on, the first
        // connection and the robot is now Disconnected.
        if (frmVerNIU == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" || frmVerNIU.isBlank() || (
                    (currentState == RvcStatus.WaitingForConnectionAfterOnboarding || currentState == RvcStatus.ConnectionAfterOnboardingTimeout) && connectionState == ConnectionState.Disconnected
                    )) {
            // Already timed out, or created more than five minutes ago
            if (currentState == RvcStatus.ConnectionAfterOnboardingTimeout || (created > DefaultValues.defaultTime && created < (Clock.System.now() - 5.minutes).toLocalDateTime(TimeZone.UTC))) {
                // created is compared with the current UTC time minus five minutes, so it must
                // hold a UTC value. A created at or before DefaultValues.defaultTime never counts
                // as old. On this path any connection state other than Connected returns
                // ConnectionAfterOnboardingTimeout; for example, created ten minutes ago and
                // Disconnected gives the timeout.
                when {
                    connectionState != ConnectionState.Connected -> return RvcStatus.ConnectionAfterOnboardingTimeout
                    else -> getCleanedRecency(
                        midasState,
                        chargingStatus,
                        altaRoMidas
                    )
                }
            } else {
                // Inside the five-minute window a robot that is not yet Connected reports
                // WaitingForConnectionAfterOnboarding instead of a timeout; for example, created
                // two minutes ago and Disconnected gives waiting.
                when {
                    connectionState == ConnectionState.Connected -> getCleanedRecency(
                        midasState,
                        chargingStatus,
                        altaRoMidas
                    )

                    else -> return RvcStatus.WaitingForConnectionAfterOnboarding
                }
            }
        }

        // NotSet is checked before Disconnected, and both before hasError, so an unreachable robot
        // never reports Error.
        if (connectionState == ConnectionState.NotSet) {
            return RvcStatus.Unknown
        } else if (connectionState == ConnectionState.Disconnected) {
            return RvcStatus.Unavailable
        } else if (hasError) {
            return RvcStatus.Error
        } else {
            // Vacuuming, Mopping, VacuumAndMopping and InProgress all collapse to Cleaning. Any
            // status not listed here, such as Idle or Sleeping, defers to getCleanedRecency.
            return when (midasState) {
                CleaningStatus.GoingHome -> RvcStatus.Return
                CleaningStatus.InProgress -> RvcStatus.Cleaning
                CleaningStatus.Paused -> RvcStatus.Paused
                CleaningStatus.Vacuuming -> RvcStatus.Cleaning
                CleaningStatus.Mopping -> RvcStatus.Cleaning
                CleaningStatus.VacuumAndMopping -> RvcStatus.Cleaning
                CleaningStatus.PitStop -> RvcStatus.Pitstop
                CleaningStatus.StationAction -> RvcStatus.StationAction
                else -> getCleanedRecency(
                    midasState,
                    chargingStatus,
                    altaRoMidas
                )
            }
        }
    }

    companion object {
        /**
         * Builds a name-to-value map of the current cleaning settings, adding each key only when
         * the capability behind it reports a component state. With null capabilities, only Rooms
         * can appear.
         */
        fun buildAttributes(
            capabilities: WellbeingCapabilities?,
            modes: String,
            mopAttached: Boolean,
            mopMode: String,
            whereToClean: String,
            zones: List<ActiveItem>?
        ): Map<String, String> {
            val attributes = mutableMapOf<String, String>()

            if (capabilities.getVacuumModeState() == Visibility.Visible) {
                attributes["Modes"] = modes
            }
            if (getWaterPumpVisibility(capabilities) == Visibility.Visible) {
                // Mop_Mode is written only when the mop is attached, so a detached mop yields
                // Mop_Attached=Off and no Mop_Mode key.
                attributes["Mop_Attached"] = if (mopAttached) "On" else "Off"
                if (mopAttached) {
                    attributes["Mop_Mode"] = mopMode
                }
            }
            if (capabilities.getCleaningModeState() == Visibility.Visible) {
                attributes["Where_To_Clean"] = whereToClean
            }

            // Rooms joins the selected items of every zone in list order, formatted by
            // RoomNameTransform and separated by joinToString's default ", ".
            if (zones.hasAnySelectedRoom()) {
                val selectedRooms =
                    zones?.flatMap { payload -> payload.items.orEmpty().filter { it.isSelected } }
                        ?.joinToString(transform = RoomNameTransform())
                attributes["Rooms"] = selectedRooms ?: ""
            }

            return attributes
        }

        /**
         * Returns Disabled when the robot's rvcStatus is in the disable list, when its
         * applianceMode is one of the blocking modes, or, with multiple selections, when the
         * station is busy. Otherwise it returns Enabled.
         */
        fun getAvailability(
            applianceWrapper: ApplianceWrapper,
            hasMultipleSelect: Boolean
        ): EnableState {

            val applianceModeErrors = mutableListOf(
                ApplianceMode.CanNotFindCharger,
                ApplianceMode.StandbyTimeout,
                ApplianceMode.PowerOffLowBattery
            )
            var shouldDisableDustbin = false
            // With multiple selections, three battery and dustbin modes also block. A station that
            // is collecting dust or washing the mop disables it too, and a null cleaningSettings
            // counts as neither.
            if (hasMultipleSelect) {

                applianceModeErrors.addAll(
                    listOf(
                        ApplianceMode.BatteryNotChargedEnough,
                        ApplianceMode.BatteryLowPercentage,
                        ApplianceMode.DustbinNotInPlace
                    )
                )
                shouldDisableDustbin =
                    (applianceWrapper.cleaningSettings?.isStationCollectingDust
                        ?: false) || (applianceWrapper.cleaningSettings?.waterStationAction == Spacing.Washing)
            }
            val applianceMode = applianceModeErrors.contains(applianceWrapper.applianceMode)

            // A null rvcStatus matches no entry here.
            val disableStatesList: MutableList<RvcStatus?> = mutableListOf(
                RvcStatus.Unavailable,
                RvcStatus.Unknown, RvcStatus.FirmwareUpgrade, RvcStatus.WaitingForConnectionAfterOnboarding
            )

            // Mop appliances stay enabled during FirmwareUpgrade; every other type is disabled
            // then.
            if (applianceWrapper.applianceType.isMopAppliance()) {
                disableStatesList.remove(RvcStatus.FirmwareUpgrade)
            }

            return if (applianceWrapper.rvcStatus in disableStatesList || applianceMode || shouldDisableDustbin) {
                EnableState.Disabled
            } else EnableState.Enabled

        }
        /**
         * Adapts an ApplianceWrapper to buildAttributes, passing enum names as the string values.
         * A null mopAttached counts as detached, and a null dockStatus gives no zones.
         */
        fun ApplianceWrapper.toAttributes(): Map<String, String> {
            val cleaningMode = cleanMode.name
            val mopAttached = mopAttached == true
            val mopMode = mopMode.name
            val whereToClean = whereToClean.name
            val zones = dockStatus?.memoryMaps

            return buildAttributes(
                capabilities,
                cleaningMode,
                mopAttached,
                mopMode,
                whereToClean,
                zones
            )
        }

        /**
         * Visible exactly when the capabilities report a component state for CleaningMode; null
         * capabilities give Invisible.
         */
        fun WellbeingCapabilities?.getCleaningModeState(): Visibility {
            return if (this?.getComponentState(CapabilityKey.CleaningMode) != null) Visibility.Visible else Visibility.Invisible
        }

        /**
         * Same presence test as above, for VacuumMode.
         */
        fun WellbeingCapabilities?.getVacuumModeState(): Visibility {
            return if (this?.getComponentState(CapabilityKey.VacuumMode) != null) Visibility.Visible else Visibility.Invisible
        }
        /**
         * True when at least one item in any zone is selected; null zones or null item lists count
         * as no selection.
         */
        fun List<ActiveItem>?.hasAnySelectedRoom(): Boolean =
            this?.any { payload -> payload.items.orEmpty().any { it.isSelected } }
                ?: false


        /**
         * Same presence test as the extensions above, for WaterPumpRate, written as a plain
         * function.
         */
        fun getWaterPumpVisibility(capabilities: WellbeingCapabilities?): Visibility {
            return if (capabilities?.getComponentState(CapabilityKey.WaterPumpRate) != null) Visibility.Visible else Visibility.Invisible
        }

        /**
         * Returns the first zone flagged isChecked, or null when none is flagged or the dock
         * status or map list is missing.
         */
        fun findCheckedZone(
            rvc: ApplianceWrapper
        ): ActiveItem? {
            return rvc.dockStatus?.memoryMaps?.firstOrNull { zone -> zone.isChecked }
        }

        /**
         * Checks in priority order: dust collection, then mop washing, then drying, and only then
         * the checked flag. A null isStationCollectingDust counts as false, and null is returned
         * when nothing applies. Example: collecting dust while Washing gives RVCStatus_EmptyBin.
         */
        fun getStatusText(
            isStationCollectingDust: Boolean?,
            waterStationAction: Spacing?,
            checked: Boolean
        ): TextKey? {
            return when {
                isStationCollectingDust ?: false -> Keys.keyOf("RVCStatus_EmptyBin")
                waterStationAction == Spacing.Washing -> Keys.keyOf("RVCStatus_WashMop")
                waterStationAction == Spacing.Drying -> Keys.keyOf("RVCStatus_DryMop")
                checked -> Keys.keyOf("Options_None")
                else -> null
            }
        }

        /**
         * Maps a status to the commands offered. Error delegates to
         * ApplianceMode.getCleanErrorCommands with the given error, and every state not listed
         * offers Start.
         */
        fun getAvailableActions(state: RvcStatus, cleanError: ApplianceMode?): List<Command> {
            return when (state) {
                RvcStatus.Unavailable -> listOf(Command.Start)
                RvcStatus.Return -> listOf(Command.Cancel)
                RvcStatus.Pitstop -> listOf(Command.Cancel)
                RvcStatus.Cleaning -> listOf(Command.Cancel, Command.Pause)
                RvcStatus.Paused -> listOf(Command.Cancel, Command.Resume)
                RvcStatus.Error -> {
                    ApplianceMode.getCleanErrorCommands(cleanError)
                }

                else -> listOf(Command.Start)
            }
        }

        /**
         * Either condition alone suffices: the activity is Idle or Sleeping, or the battery is
         * Charging or FullyCharged.
         */
        fun isIdleOrCharging(cleaningStatus: CleaningStatus, chargingStatus: Stretch): Boolean =
            cleaningStatus in listOf(CleaningStatus.Idle, CleaningStatus.Sleeping) ||
                chargingStatus in listOf(Stretch.Charging, Stretch.FullyCharged)

        /**
         * StationAction is not counted as active, unlike the four states listed.
         */
        fun isActiveState(state: RvcStatus): Boolean {
            return state in listOf(RvcStatus.Return, RvcStatus.Cleaning, RvcStatus.Paused, RvcStatus.Pitstop)
        }

        /**
         * Only Gordias, and Cybele with map version 1, can report multiple selections, and only
         * when checked is false; then two or more memory maps are needed. Example: Gordias,
         * unchecked, three maps gives true; the same with checked gives false.
         */
        fun hasMultipleSelections(
            rvc: ApplianceWrapper,
            checked: Boolean,
            mapVersion: Int
        ): Boolean {

            var hasMultipleSelections = false
            if (rvc.applianceType == ApplianceType.WellbeingGordias || (rvc.applianceType == ApplianceType.WellbeingCybele && mapVersion == 1)) {
                if (!checked) {
                    hasMultipleSelections =
                        (rvc.dockStatus?.memoryMaps?.size ?: 0) >= 2
                }
            }
            return hasMultipleSelections
        }

        /**
         * Returns rows of up to two options each; a null slot leaves that position empty. A null
         * or unlisted cleaning type gives no rows.
         */
        fun getOptionPairs(
            cleaningType: CleaningType?,
            hasMultipleSelections: Boolean?,
            hasPresets: Boolean

        ): List<Pair<FeatureFlag?, FeatureFlag?>> {
            // shape is non-null only when hasPresets is true, so without presets the rows that
            // pair it with Repetition have an empty first slot.
            val shape: FeatureFlag? = takeIf { hasPresets }?.let { FeatureFlag(CleaningFeature.Shape, true) }
            val supportedOptions = when (cleaningType) {
                null -> emptyList()

                CleaningType.Vacuum -> listOf(
                    FeatureFlag(CleaningFeature.VacuumMode, true) to FeatureFlag(CleaningFeature.Repetition, true),
                )

                // With presets, moisture sits alone in the second column of the first row, and the
                // second row pairs shape with Repetition.
                CleaningType.MopOnHardFloor -> {
                    if (hasPresets) {
                        listOf(
                            null to FeatureFlag(CleaningFeature.MoistureLevel, true),
                            shape to FeatureFlag(CleaningFeature.Repetition, true),
                        )
                    } else {
                        listOf(
                            FeatureFlag(CleaningFeature.MoistureLevel, true) to FeatureFlag(CleaningFeature.Repetition, true),
                        )
                    }
                }

                CleaningType.VacuumAndMop -> listOf(
                    FeatureFlag(CleaningFeature.VacuumMode, true) to FeatureFlag(CleaningFeature.MoistureLevel, true),
                    shape to FeatureFlag(CleaningFeature.Repetition, true),
                )

                // Same rows as VacuumAndMop, except that Repetition is passed false.
                CleaningType.VacuumAndMopCustomCleaning -> listOf(
                    FeatureFlag(CleaningFeature.VacuumMode, true) to FeatureFlag(CleaningFeature.MoistureLevel, true),
                    shape to FeatureFlag(CleaningFeature.Repetition, false),
                )

                // Custom passes false for the vacuum and moisture flags. With a single selection,
                // moisture is dropped and Repetition gets its own row; a null
                // hasMultipleSelections counts as single.
                CleaningType.Custom -> {
                    if (hasMultipleSelections == true) {
                        listOf(
                            FeatureFlag(CleaningFeature.VacuumMode, false) to FeatureFlag(CleaningFeature.MoistureLevel, false),
                            shape to FeatureFlag(CleaningFeature.Repetition, true),
                        )
                    } else {
                        listOf(
                            FeatureFlag(CleaningFeature.VacuumMode, false) to null,
                            null to FeatureFlag(CleaningFeature.Repetition, true),
                        )
                    }
                }

                else -> emptyList()
            }

            return supportedOptions
        }

        /**
         * Only Midas is restricted; every other type may always clean. For Midas, edge cleaning
         * through either the mode or the repetition is refused. ReturnToCharger without CleanEdges
         * is refused only when the last run's cleaningMode was EdgeClean; for example, a null
         * altaRoMidas gives true.
         */
        fun isCleanAllowed(
            rvcType: ApplianceType,
            cleaningMode: MopMode?,
            cleaningRepetition: CleaningRepetition?,
            altaRoMidas: AltaRoMidas?
        ): Boolean {

            if (rvcType == ApplianceType.WellbeingMidas) {
                val isEdgeCleanMode =
                    cleaningMode == MopMode.EdgeClean || cleaningRepetition == CleaningRepetition.CleanEdges

                return if (cleaningMode == MopMode.ReturnToCharger && cleaningRepetition != CleaningRepetition.CleanEdges
                ) {
                    altaRoMidas?.cleaningMode != MopMode.EdgeClean
                } else {
                    isEdgeCleanMode.not()
                }
            }
            return true
        }

        /**
         * Lists the repetition choices each model offers and turns each into a selectable option.
         * The title depends on whether the type is a mop appliance, and enabled comes from
         * isAvailableFor. Unlisted types get an empty list.
         */
        fun buildCleanModeItems(applianceType: ApplianceType): List<CleaningOption> {
            return when (applianceType) {
                ApplianceType.WellbeingCybele -> listOf(CleaningRepetition.CleanEverywhere, CleaningRepetition.CleanTwice)
                ApplianceType.WellbeingGordias -> listOf(
                    CleaningRepetition.CleanEverywhere,
                    CleaningRepetition.CleanTwice,
                    CleaningRepetition.CleanEdges
                )

                ApplianceType.WellbeingMidas -> listOf(CleaningRepetition.CleanEverywhere, CleaningRepetition.CleanEdges)
                else -> emptyList()

            }.map { cleaningRepetition ->
                CleaningOption(
                    option = cleaningRepetition,
                    title = if (applianceType.isMopAppliance()) cleaningRepetition.titleForMop() else cleaningRepetition.titleForVacuum(),
                    icon = cleaningRepetition.iconRes(),
                    enabled = cleaningRepetition.isAvailableFor(applianceType),
                    selectable = true,
                )
            }
        }


    }

}
