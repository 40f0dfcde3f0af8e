/*
 * Turns a robot's connection, cleaning status, alerts, maps and favorites into display states,
 * command lists and settings. getRobotState picks the overall status and hands connected robots to
 * getCleaningState, which grades the last session event by age; only these two instance methods
 * read the settings store or the clock. The companion functions work only on their arguments and
 * share small helpers: findActiveMap chooses the map that both buildEverywhereCommands and
 * buildSettingCommands act on, and findMatchingFavorite does the equality check inside
 * getFavoritesWithZone. Settings are stored as ApplianceSetting entries whose value is a
 * JSON-encoded setting object.
 */
package app.dalvolia

import app.appliance.model.ConnectionState
import app.appliance.settings.ApplianceSetting
import app.cleaning3.CleaningCompletion
import app.cleaning3.AltaRo
import app.cleaning3.AltaRoHolder
import app.device.TimeFormatter
import app.appliance32.SetSelectedTabIndex
import app.appliance32.ToggleZoneToBeCleaned
import app.appliance32.UpdatePowerMode
import app.codec.DefaultValues
import durations.durationOf
import extensions.containsError
import extensions.localDateTimeOf
import app.favorite.Favorite
import app.favorite.RvcSetting
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import kotlin.time.DurationUnit
import app.connectivity2.LabelResolver
import app.zone2.CleanState
import maps.CleanZoneSupport
import maps.MapData
import maps.ZoneMap
import app.wellbeing.rvc.ApplianceMode
import app.wellbeing.rvc.WellbeingRvcI9ErrorMessage
import settings.SettingsStore
import wellbeing.CleaningMode
import wellbeing.CleaningState
import wellbeing.Command
import wellbeing.EnableState
import wellbeing.EverywhereSetting
import wellbeing.ListItemState
import wellbeing.MapSetting
import wellbeing.RobotAlert
import wellbeing.RvcStatus
import wellbeing.ZoneSetting
import wellbeing.ZoneSettingType

/**
 * Maps robot appliance data to display states, available commands,
 * cleaning settings and favorites adjustments.
 */
class RobotStateMapper(
    private val service: LabelResolver,
    timeFormatter: TimeFormatter,
    private val settings: SettingsStore
) {
    /**
     * Derive the robot display state.
     *
     * Outside the wait after onboarding the state follows the connection, the error flag and
     * the cleaning status. While waiting after onboarding, a [lastUpdate] that is unset or
     * within the last five minutes keeps the robot waiting (or mapped from its cleaning state
     * when connected); otherwise the onboarding times out, unless the robot is connected or
     * its appliance is known to the settings store.
     */
    fun getRobotState(
        currentState: RvcStatus,
        status: CleaningState,
        connectionState: ConnectionState,
        hasError: Boolean,
        productId: String,
        lastUpdate: LocalDateTime,
        sessionHolder: AltaRoHolder?,
        applianceID: String
    ): RvcStatus {
        // The normal path needs a product id that is neither the demo id nor blank, plus either a
        // state outside the two onboarding states or a connection that is not Disconnected.
        // Because && binds tighter than ||, a robot in WaitingForConnectionAfterOnboarding that
        // reports Connected still takes this path.
        if (productId != DEMO_PRODUCT_ID && !productId.isBlank() &&
            (
                currentState != RvcStatus.WaitingForConnectionAfterOnboarding &&
                    currentState != RvcStatus.ConnectionAfterOnboardingTimeout ||
                    connectionState != ConnectionState.Disconnected
                )
        ) {
            // NotSet and Disconnected decide the result before the error flag or the cleaning
            // status are read.
            return when (connectionState) {
                ConnectionState.NotSet -> RvcStatus.Unknown

                ConnectionState.Disconnected -> RvcStatus.Unavailable

                else -> when {
                    // The error flag outranks every cleaning status, so an erroring robot that is
                    // cleaning shows Error rather than Cleaning.
                    hasError -> RvcStatus.Error

                    else -> when (status) {
                        // Active cleaning statuses map one to one; the four paused variants
                        // collapse into a single Paused state.
                        CleaningState.FWUpgrade       -> RvcStatus.FirmwareUpgrade
                        CleaningState.Pitstop         -> RvcStatus.Pitstop
                        CleaningState.ReturnForPitstop -> RvcStatus.ReturnforPitstop
                        CleaningState.Cleaning        -> RvcStatus.Cleaning
                        CleaningState.SpotCleaning    -> RvcStatus.SpotCleaning
                        CleaningState.Return          -> RvcStatus.Return
                        CleaningState.PausedCleaning,
                        CleaningState.PausedSpotCleaning,
                        CleaningState.PausedReturn,
                        CleaningState.PausedReturnForPitstop -> RvcStatus.Paused

                        else -> getCleaningState(status, sessionHolder)
                    }
                }
            }
        }

        // The onboarding path starts from the timeout state and keeps it unless a later step
        // replaces it.
        var robotState = RvcStatus.ConnectionAfterOnboardingTimeout
        // A robot that has already timed out skips the grace checks, so it never returns to
        // waiting.
        if (currentState != robotState) {
            // An update time at or before NOT_SET counts as never updated, which keeps the robot
            // waiting with no time limit.
            if (lastUpdate <= DefaultValues.NOT_SET) {
                return if (connectionState == ConnectionState.Connected)
                    getCleaningState(status, sessionHolder)
                else
                    RvcStatus.WaitingForConnectionAfterOnboarding
            }
            // Five-minute grace period after the last update
            val fiveMinutesAgo = localDateTimeOf(
                Clock.System.now().minus(durationOf(5, DurationUnit.MINUTES)),
                TimeZone.UTC
            )
            // The cutoff is built in UTC, so lastUpdate must be in UTC for this comparison to be
            // meaningful. For example, an update three minutes old is still inside the grace
            // period, while one ten minutes old falls through to the timeout handling below.
            if (lastUpdate >= fiveMinutesAgo) {
                return if (connectionState == ConnectionState.Connected)
                    getCleaningState(status, sessionHolder)
                else
                    RvcStatus.WaitingForConnectionAfterOnboarding
            }
        }
        // Once the grace period has ended, a connected robot still gets its cleaning state. A
        // disconnected robot whose appliance id is in the settings snapshot shows Unavailable, and
        // any other robot stays ConnectionAfterOnboardingTimeout.
        if (connectionState == ConnectionState.Connected) {
            robotState = getCleaningState(status, sessionHolder)
        } else if (settings.snapshot().applianceIds.contains(applianceID)) {
            robotState = RvcStatus.Unavailable
        }
        return robotState
    }

    /**
     * Derive the cleaning-lifecycle state from the cleaning status and the time of the
     * last session event.
     */
    fun getCleaningState(
        chargingStatus: CleaningState,
        sessionHolder: AltaRoHolder?
    ): RvcStatus {
        // Both cutoffs are computed before the null check, so they are worked out even when the
        // result is Unknown.
        val eightHoursAgo    = TimeFormatter.eightHoursAgo()
        val threeDaysAgo     = TimeFormatter.threeDaysAgo()
        return if (sessionHolder == null) {
            RvcStatus.Unknown
        } else {
            val lastSessionEventTime = sessionHolder.lastEventTime
            when {
                // A missing event time or one equal to NOT_SET reads as a robot that has never
                // cleaned.
                lastSessionEventTime == null || lastSessionEventTime == DefaultValues.NOT_SET ->
                    RvcStatus.NeverUsed

                // The eight-hour test comes first, so an event two hours old gives JustCleaned and
                // not RecentlyCleaned, even though it is also newer than three days.
                lastSessionEventTime > eightHoursAgo && chargingStatus.isChargingOrSleeping() ->
                    RvcStatus.JustCleaned

                lastSessionEventTime > threeDaysAgo && chargingStatus.isChargingOrSleeping() ->
                    RvcStatus.RecentlyCleaned

                // If isChargingOrSleeping() is false, none of the three age branches match, and
                // the result is NeverUsed whatever the age of the event.
                lastSessionEventTime < threeDaysAgo && chargingStatus.isChargingOrSleeping() ->
                    RvcStatus.CleanedLongTimeAgo

                else -> RvcStatus.NeverUsed
            }
        }
    }

    companion object {
        private const val DEMO_PRODUCT_ID = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"

        /**
         * Derive the list of available [Command]s from [state], [status] and current alerts.
         */
        @JvmStatic
        fun getAvailableActions(
            state: RvcStatus,
            status: CleaningState,
            alerts: List<RobotAlert>?
        ): List<Command> = when (state) {
            // Unavailable always offers Start, without looking at the cleaning status.
            RvcStatus.Unavailable -> listOf(Command.Start)
            else -> when (status) {
                CleaningState.FWUpgrade,
                CleaningState.Charging,
                CleaningState.Sleeping     -> listOf(Command.Start)

                // Paused cleaning and pitstops offer both Cancel and Resume, while paused returns
                // at 294 offer only Resume.
                CleaningState.Pitstop,
                CleaningState.PausedCleaning,
                CleaningState.PausedSpotCleaning -> listOf(Command.Cancel, Command.Resume)

                CleaningState.ReturnForPitstop,
                CleaningState.Return        -> listOf(Command.Pause)

                CleaningState.Cleaning,
                CleaningState.SpotCleaning  -> listOf(Command.Cancel, Command.Pause)

                CleaningState.PausedReturn,
                CleaningState.PausedReturnForPitstop -> listOf(Command.Resume)

                // An Error status offers Resume if any alert is in the resumable set. Otherwise,
                // or when alerts is null, it offers Start.
                CleaningState.Error ->
                    if (alerts?.any { alert -> alert in RobotAlert.resumableAlerts() } == true)
                        listOf(Command.Resume)
                    else
                        listOf(Command.Start)

                else -> listOf(Command.Start)
            }
        }

        /**
         * Derive the enablement state of the RVC from its state and alerts.
         */
        @JvmStatic
        fun computeEnablement(
            state: RvcStatus,
            alerts: List<RobotAlert>?
        ): EnableState {
            // Null alerts count as having no blocking alert.
            val hasBlockingAlert = alerts?.any { alert ->
                alert in RobotAlert.blockingAlerts()
            } == true
            return when {
                // A blocking alert disables the robot even when its state would otherwise allow
                // use.
                hasBlockingAlert || state in listOf(
                    RvcStatus.Unavailable,
                    RvcStatus.Unknown,
                    RvcStatus.FirmwareUpgrade,
                    RvcStatus.WaitingForConnectionAfterOnboarding
                ) -> EnableState.Disabled

                else -> EnableState.Enabled
            }
        }

        /**
         * Determine whether the robot is currently in a stuck or busy state.
         */
        @JvmStatic
        fun isStuckOrBusy(
            state: RvcStatus,
            alerts: List<RobotAlert>?
        ): Boolean =
            state in listOf(
                RvcStatus.ReturnforPitstop,
                RvcStatus.Return,
                RvcStatus.SpotCleaning,
                RvcStatus.Cleaning,
                RvcStatus.Paused,
                RvcStatus.Pitstop
            ) ||
                (alerts?.containsError(RobotAlert.RobotStuckUntangleFails)     == true) ||
                (alerts?.containsError(RobotAlert.RobotStuckCantUntangle)      == true) ||
                (alerts?.containsError(RobotAlert.LeftMotorStuck)              == true) ||
                (alerts?.containsError(RobotAlert.RightMotorStuck)             == true) ||
                (alerts?.containsError(RobotAlert.SideBrushStuck)              == true) ||
                (alerts?.containsError(RobotAlert.RollerBrushStuck)            == true)

        /**
         * Returns [CleanZoneSupport] based on current maps and clean-zone flag.
         */
        @JvmStatic
        fun getCleanZoneSupport(
            mapDataList: List<MapData>?,
            supportsCleanZones: Boolean?
        ): CleanZoneSupport {
            // The filtered list is computed up front, even when clean zones turn out to be
            // unsupported.
            val selectableMaps = filterCleanZones(mapDataList)
            return when {
                // Support must be exactly true, so both null and false give NotSupported.
                supportsCleanZones != true -> CleanZoneSupport.NotSupported
                mapDataList.isNullOrEmpty() -> CleanZoneSupport.NoMaps
                // One complete map is enough here, and the clean-area check looks across all maps.
                // For example, a complete map with no clean areas plus an incomplete map with a
                // clean area still gives AbleToDoZoneCleaning.
                mapDataList.any { it.isComplete } -> {
                    if (!selectableMaps.isNullOrEmpty()) CleanZoneSupport.AbleToDoZoneCleaning
                    else CleanZoneSupport.NoCleanZones
                }
                else -> CleanZoneSupport.NewMap
            }
        }

        /**
         * Build the commands applied when the Everywhere tab is selected with the power mode
         * of [everywhereSetting].
         */
        @JvmStatic
        fun buildEverywhereCommands(
            everywhereSetting: EverywhereSetting?,
            applianceStateItem: ListItemState
        ): ArrayList<Any> {
            val commands = ArrayList<Any>()
            // A null setting gives an empty list, so callers get no commands at all.
            if (everywhereSetting != null) {
                val activeMap = findActiveMap(applianceStateItem.maps)
                val appId = applianceStateItem.id
                // The order is fixed: one toggle for each selected zone of the active map first,
                // then the power mode, then selection of tab index 0.
                commands.addAll(buildZoneStates(activeMap, appId))
                commands.add(UpdatePowerMode(appId, everywhereSetting.powerMode))
                commands.add(SetSelectedTabIndex(0))
            }
            return commands
        }

        /**
         * Get the power-mode name label for the resolved [powerMode].
         * [isSmartMode] selects the label used for Quiet.
         */
        @JvmStatic
        fun getPowerModeName(
            powerMode: CleaningMode,
            isSmartMode: Boolean
        ): String = when (powerMode) {
            // Label keys are returned, not display text. Quiet has two possible keys chosen by
            // isSmartMode, and any other mode yields an empty label.
            CleaningMode.Smart -> "robot_mode_smart"
            CleaningMode.Quiet -> if (isSmartMode) "robot_mode_eco" else "iconEco"
            CleaningMode.Power -> "robot_mode_power"
            else -> ""
        }

        /**
         * Get the [CleaningMode] resolved from [rvc].
         */
        @JvmStatic
        fun getPowerMode(rvc: ListItemState): CleaningMode {
            val capabilities = rvc.capabilities
            return when {
                // The robot's own powerMode is used only if capabilities exist and report power
                // levels. Otherwise isQuiet alone decides, and both false and null give Power.
                capabilities != null && capabilities.powerLevels -> rvc.powerMode
                rvc.isQuiet == true -> CleaningMode.Quiet
                else -> CleaningMode.Power
            }
        }

        /**
         * Return the cleaning settings for the given [rvc]: an everywhere setting when no map
         * has a selected zone, otherwise the map setting followed by one setting per selected zone.
         */
        @JvmStatic
        fun buildSettingCommands(rvc: ListItemState): ArrayList<ApplianceSetting> {
            val result = ArrayList<ApplianceSetting>()
            val selectedMap = findActiveMap(rvc.maps)

            // No map with a selected zone means an everywhere clean, so the list holds exactly one
            // EverywhereSetting.
            if (selectedMap == null) {
                val powerMode = getPowerMode(rvc)
                val everywhereSetting = EverywhereSetting(powerMode)
                val settingKey = ZoneSettingType.EverywhereSetting.key
                val settingValue = Json.encodeToString(everywhereSetting)
                result.add(
                    ApplianceSetting(
                        selection = settingKey,
                        selectionValue = settingValue
                    )
                )
            } else {
                // With an active map, the map setting always comes first. For example, map m1 with
                // zones z1 and z3 selected and z2 not gives MapSetting(m1), then ZoneSetting(z1),
                // then ZoneSetting(z3).
                val mapSetting = MapSetting(selectedMap.mapId)
                val settingKey = ZoneSettingType.MapSetting.key
                val settingValue = Json.encodeToString(MapSetting.serializer(), mapSetting)
                result.add(
                    ApplianceSetting(
                        selection = settingKey,
                        selectionValue = settingValue
                    )
                )
                val zoneSettings = arrayListOf<ApplianceSetting>()
                // Selected zones keep the order they have in the map. Each one carries the power
                // mode resolved from the robot, so all zones get the same mode.
                val selectedZones = selectedMap.zones.filter { it.isSelected }
                val zones = selectedZones.map {
                    ZoneSetting(
                        parentMapId = selectedMap.mapId,
                        zoneId = it.zoneId,
                        powerMode = getPowerMode(rvc)
                    )
                }
                zones.forEach {
                    // Each entry's selection key names its setting type, and the JSON in
                    // selectionValue holds that type's fields.
                    val zoneSettingKey = ZoneSettingType.ZoneSetting.key
                    val zoneSettingValue = Json.encodeToString(it)
                    zoneSettings.add(
                        ApplianceSetting(
                            selection = zoneSettingKey,
                            selectionValue = zoneSettingValue
                        )
                    )
                }
                result.addAll(zoneSettings)
            }

            return result
        }

        /**
         * Builds the alert list from [errorMessages] (or [currentAlerts] when there are none)
         * and adds or removes the dustbin-out alert according to [newDustbinStatus].
         */
        @JvmStatic
        fun updateDustbinStatus(
            currentAlerts: List<RobotAlert>?,
            errorMessages: List<WellbeingRvcI9ErrorMessage>?,
            newDustbinStatus: ApplianceMode
        ): ArrayList<RobotAlert> {
            val newList = ArrayList<RobotAlert>()

            // A non-null errorMessages list, even an empty one, replaces the current alerts
            // completely. The current alerts are kept only when errorMessages is null.
            if (errorMessages == null && currentAlerts != null) {
                newList.addAll(currentAlerts)
            }

            errorMessages?.forEach { errorMessage ->
                val alert = RobotAlert.values().find { it.code == errorMessage.internalErrorID } ?: RobotAlert.Unknown
                newList.add(alert)
            }

            when (newDustbinStatus) {
                // An empty dustbin adds DustbinOut once, skipping it if the error messages already
                // produced it.
                ApplianceMode.Empty -> {
                    val dustbinIssue = RobotAlert.DustbinOut
                    if (!newList.containsError(dustbinIssue)) {
                        newList.add(dustbinIssue)
                    }
                }
                ApplianceMode.NotSet -> {
                    val dustbinOut = RobotAlert.DustbinOut
                    // NotSet keeps DustbinOut only if the previous alerts had it. For example,
                    // current [DustbinOut] with an empty errorMessages list first becomes empty,
                    // and then DustbinOut is added back.
                    if (currentAlerts != null && currentAlerts.containsError(dustbinOut) && !newList.containsError(dustbinOut)) {
                        newList.add(dustbinOut)
                    }
                }
                ApplianceMode.Connected,
                ApplianceMode.NotConnected,
                ApplianceMode.Full -> {
                    // These modes remove every DustbinOut entry, including one that came from the
                    // error messages.
                    newList.removeAll { alert: RobotAlert -> alert == RobotAlert.DustbinOut }
                }
            }

            return newList
        }

        /**
         * Copies an existing [AltaRo] without its appliance reference.
         * Returns the original session unchanged unless its completion is None, Unknown or Error.
         */
        @JvmStatic
        fun copyActionWithDefaults(session: AltaRo?): AltaRo? {
            // A null session passes all three checks because its completion is null, so null comes
            // back unchanged.
            if (session?.completion !== CleaningCompletion.None &&
                session?.completion !== CleaningCompletion.Unknown &&
                session?.completion !== CleaningCompletion.Error
            ) {
                return session
            }
            return session?.let {
                // A new AltaRo is built from the listed fields. Any constructor parameter not
                // passed here takes its default value.
                AltaRo(
                    id = it.id,
                    sessionId = it.sessionId,
                    action = it.action,
                    lastUpdate = it.lastUpdate,
                    startTime = it.startTime,
                    eventTime = it.eventTime,
                    pitstopDuration = it.pitstopDuration,
                    cleaningDuration = it.cleaningDuration,
                    areaCovered = it.areaCovered,
                    isTimeReliable = it.isTimeReliable,
                    messageType = it.messageType,
                    completion = it.completion,
                    pitstopCount = it.pitstopCount,
                    persistentMapId = it.persistentMapId,
                    persistentMapSN = it.persistentMapSN,
                    zoneStatus = it.zoneStatus,
                    zones = it.zones
                )
            }
        }

        /**
         * Builds zone-toggle commands for the selected zones of [activeMap], in reverse order.
         */
        @JvmStatic
        fun buildZoneStates(
            activeMap: ZoneMap?,
            appId: String
        ): ArrayList<ToggleZoneToBeCleaned> {
            val toggleList = ArrayList<ToggleZoneToBeCleaned>()
            // No active map gives an empty list, which adds nothing to buildEverywhereCommands.
            if (activeMap == null) {
                return toggleList
            }
            val selectedIds = activeMap.zones.filter { it.isSelected }
            // The reversed view walks the selected zones from last to first. For example, selected
            // zones a and c in the order a, b, c give toggles for c and then a, each passing
            // false.
            selectedIds.asReversed().forEach {
                toggleList.add(
                    ToggleZoneToBeCleaned(appId, activeMap.mapId, it, false)
                )
            }
            return toggleList
        }

        /**
         * Resolves which favorites contain a given [zoneId] and, for favorites with more than two
         * settings, the copies without that zone setting that don't match an existing favorite.
         */
        @JvmStatic
        fun getFavoritesWithZone(
            rvc: ListItemState,
            zoneId: String,
            favorites: List<Favorite>
        ): Pair<ArrayList<String>, ArrayList<Favorite>> {
            val favoritesToAdjust = ArrayList<String>()
            val favoritesToDelete = ArrayList<Favorite>()
            for (favorite in favorites) {
                // The loop runs over a snapshot of the settings, and the break stops after the
                // first matching zone setting, so a favorite is listed at most once.
                for (setting in favorite.applianceSettings.toList()) {
                    // Because && short-circuits, the cast to RvcSetting happens only for settings
                    // with the zone key.
                    val hasZone = setting.getSelection() == ZoneSettingType.ZoneSetting.key &&
                            (setting as RvcSetting).zoneSetting?.zoneId == zoneId
                    if (hasZone) {
                        favoritesToAdjust.add(favorite.favoriteId)
                        // Only favorites with more than two settings get a copy without the zone.
                        // For example, a map setting plus two zones leaves a map setting plus one
                        // zone. A favorite with two or fewer settings is only added to the id
                        // list.
                        if (favorite.applianceSettings.size > 2) {
                            val modified = favorite.copy(
                                applianceSettings = favorite.applianceSettings.filter { it != setting }
                            )
                            val match = findMatchingFavorite(
                                modified.applianceSettings.map { it.getSelection() to it.getSelectionValue() },
                                favorites
                            )
                            // The copy is added to the second list only if no existing favorite
                            // has the same settings in the same order.
                            if (match == null) {
                                favoritesToDelete.add(modified)
                            }
                        }
                        break
                    }
                }
            }
            return Pair(favoritesToAdjust, favoritesToDelete)
        }

        /**
         * Returns the ids of favorites whose map setting matches the given [mapId].
         */
        @JvmStatic
        fun favoritesForMap(
            rvc: ListItemState,
            mapId: String,
            favorites: List<Favorite>
        ): ArrayList<String> {
            val selectedFavorites = ArrayList<String>()
            for (favorite in favorites) {
                // Only map-setting entries are cast to RvcSetting, and a favorite matches when any
                // of them names mapId as its persistent map.
                val hasMatch = favorite.applianceSettings.any {
                    (
                        it.getSelection() == ZoneSettingType.MapSetting.key &&
                        (it as RvcSetting).mapSetting?.persistentMapId == mapId
                        )
                }
                if (hasMatch) {
                    selectedFavorites.add(favorite.favoriteId)
                }
            }
            return selectedFavorites
        }

        /**
         * Filters [mapDataList] to only those with at least one clean area.
         */
        @JvmStatic
        fun filterCleanZones(mapDataList: List<MapData>?): List<MapData>? {
            // Null input gives null, but a list in which no map has a clean area gives an empty
            // list. getCleanZoneSupport treats both as no selectable maps.
            if (mapDataList == null) {
                return null
            }
            val selectedMaps = arrayListOf<MapData>()
            for (map in mapDataList) {
                // A map needs just one area whose state is Clean to be kept, and the kept maps
                // stay in input order.
                if (map.areas.any { it.cleanState == CleanState.Clean }) {
                    selectedMaps.add(map)
                }
            }
            return selectedMaps
        }

        /**
         * Returns the first map that has a selected zone.
         */
        @JvmStatic
        fun findActiveMap(maps: List<ZoneMap>): ZoneMap? {
            var activeMap: ZoneMap? = null
            for (map in maps) {
                // The null check means only the first map with a selected zone is kept; later maps
                // are visited but never replace it.
                if (activeMap == null && map.zones.any { it.isSelected }) {
                    activeMap = map
                }
            }
            return activeMap
        }

        /**
         * Both active and paused spot cleaning count as spot cleaning.
         */
        @JvmStatic
        fun isSpotCleaningStatus(status: CleaningState): Boolean =
            status in listOf(CleaningState.SpotCleaning, CleaningState.PausedSpotCleaning)

        /** The same check on the robot's summarised status (which has no paused spot-cleaning state). */
        @JvmStatic
        fun isSpotCleaningStatus(status: RvcStatus): Boolean = status == RvcStatus.SpotCleaning

        /**
         * Returns the first favorite whose settings equal [newSettings].
         */
        @JvmStatic
        fun findMatchingFavorite(
            newSettings: List<Pair<Any?, Any?>>,
            favorites: List<Favorite>
        ): Favorite? {
            for (favorite in favorites) {
                val existing = favorite.applianceSettings.map { Pair(it.getSelection(), it.getSelectionValue()) }
                // The comparison is between whole lists, so order matters. [(a,1),(b,2)] does not
                // match [(b,2),(a,1)], and a favorite with extra settings does not match either.
                if (newSettings == existing) {
                    return favorite
                }
            }
            // Null means no favorite has exactly these settings.
            return null
        }
    }
}
