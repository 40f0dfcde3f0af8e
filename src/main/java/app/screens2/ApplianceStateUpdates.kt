// Ktor's CacheControl header values are internal to ktor-client-core (computeExpiryTime).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens2

import io.ktor.client.plugins.cache.CacheControl
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.dalvolia.AirDimensionAdapter
import appliance.config.ApplianceCategoryConfig
import app.appliance.model.Appliance
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ConnectionStep
import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.NetworkType
import app.appliance.model2.RegistrationInfo
import app.appliance.model2.ScreenContent
import app.appliance.model2.ScreenOutcome
import app.appliance.model2.SettingValue
import app.appliance.model2.SetupPhase
import app.appliance23.ApplianceCategory2
import cleaning.DockStatus
import app.board.BoardType
import app.board.ProductNumber
import app.ui11.CronSchedules as CronHelper
import app.ui11.sytanixCaldaTiaState
import app.ui11.sytanixMapState
import app.cleaning.ui.CaldaTiaMap
import app.codec.NameRules
import app.codec.Uuid
import app.codec.randomUuid
import app.connectivity2.ResourceStrings
import app.connectivity2.getString
import app.product.ProductLine
import app.device.UnitAbbreviations
import app.errors2.ErrorInfo
import app.map.Color2
import app.map.cleaning.CaldaTiaState
import robotmap.MapRoomData
import app.setup.ConnectedSource
import app.setup.IdleStep
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.meltezo.Command
import app.meltezo.Commands
import app.meltezo.End
import app.meltezo.EndProperties
import app.meltezo.RoutineDto
import app.meltezo.Start
import app.meltezo.MelteZo
import app.meltezo.TaskDetail
import app.meltezo.TaskRef
import app.task.TaskItem
import app.task3.DehumTaskProperties
import app.time.codec.SystemClock2
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.cacheControl
import io.ktor.http.fromHttpToGmtDate
import io.ktor.util.date.GMTDate
import io.ktor.util.date.plus
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.TimeZone
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import wellbeing.AirMode
import wellbeing.ControlName
import wellbeing.ApplianceMode2 as FanSpeed
import wellbeing.RunState2
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier
import wellbeing.FanSpeedUtils
import wellbeing.code
import rvc.WellbeingRvcGeneral
import app.setup.IdleStep.INSTANCE as IdleStep

/**
 * Appliance state transitions and composables for the screens.
 */
fun ApplianceState.withCapabilities(capabilities: List<ScreenContent>): ApplianceState = copy(
            screenFlow = screenFlow.copy(
                pendingCapabilities = capabilities,
            )
        )

fun ApplianceState.withFilterName(name: String): ApplianceState {
    // The safe cast returns the receiver itself when the flow is at any other step, so callers can
    // apply this without checking the step first; the stored statusText is whatever
    // NameRules.isValidName returns for the entered name.
    val state = screenFlow.state as? ConnectedSource ?: return this
    // Only a connected source carries the validation result of the entered name
    val updated = screenFlow.copy(
        state = state.copy(statusText = arrayOf(NameRules.isValidName)[0](name))
    )
    return this.copy(screenFlow = updated)
}

/**
 * Like every with* helper here, it builds a new ApplianceState through copy and leaves the
 * receiver untouched; only isPowerCommandPending changes, and resetState does not reset it.
 */
fun ApplianceState.withPowerFlag(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(isPowerCommandPending = flag)
        )

/**
 * Reads the config key only when deviceCapabilities is a DockStatus, resolves it through getString
 * and keeps the text before the first " ("; e.g. "Model X (EU)" becomes "Model X", while text with
 * no " (" is returned whole.
 */
fun ApplianceState.buildDeviceTitle(): String {
    val strings: ResourceStrings = GlobalContext.get().get()
    return (networkState.deviceCapabilities as? DockStatus)?.config?.key.getString().substringBefore(" (")
}

/**
 * Looks in the step history first and wraps a match in a fresh ScreenContent that carries only its
 * identifier; amberScreenContents is searched only when the history has no match, and null is
 * returned when neither has one.
 */
fun ApplianceState.findScreenState(screenStateIdentifier: SetupStep): ScreenContent? {
    return screenFlow.previousStates.firstOrNull { it.type == screenStateIdentifier }?.let { ScreenContent(identifier = it.type) }
        ?: screenFlow.amberScreenContents?.firstOrNull { it.identifier == screenStateIdentifier }
}

/**
 * The comparison is lexicographic on the raw string, so "42.10" gives true and both "43.00" and
 * "43.5" give false; a null version counts as below.
 */
fun isVersionBelow43(version: String?): Boolean {
    return version == null || version < "43.00"
}

/**
 * Here, version is the parameter and this.version.revision is the stored revision; e.g. revision 3
 * with version 5 gives true, while null, 0, 10 or any value not above the revision gives false.
 */
fun ApplianceState.isSupportedRevision(version: Int?): Boolean {
    return version != null && version in 1..9 && this.version.revision < version
}

/**
 * Builds a RoutineDto from the task's schedule, times, id, title and settings: a start action with
 * the chosen settings, an end action that turns the unit off, and one step per time entry holding
 * the DH1 commands to send. With keepStepIds, step task ids are reused from routine.steps by
 * position.
 */
fun TaskItem.buildDehumidifierPlan(
    properties: DehumTaskProperties,
    appliance: Appliance?,
    keepStepIds: Boolean,
): RoutineDto {
    val productLine = properties.function.toString()

    // Upper-casing makes the Eagle/Husky match ignore case; a null appliance, info or model leaves
    // pnc null, so is342 is false.
    val pnc = appliance?.info?.model?.uppercase()
    val is342 = pnc == ProductLine.Eagle.code ||
            pnc == ProductLine.Husky.code

    // Models other than Eagle and Husky get every start setting as text; Eagle and Husky get only
    // air mode, function and an integer humidity.
    val melteZo = if (!is342) {
        MelteZo(
            cleanAirMode = properties.cleanAirMode?.toString(),
            airMode = properties.airMode.toString(),
            function = productLine,
            targetHumidity = properties.targetHumidity?.toString(),
            fanSpeedSetting = properties.fanSpeedSetting.value,
            displayLight = properties.displayLight.code,
            verticalSwing = properties.verticalSwing.code,
        )
    } else {
        val airMode = properties.airMode
        // For Eagle and Husky the stored humidity is kept only in Dry mode; any other mode stores
        // a fixed 30.
        val targetHumidityInt = if (airMode == AirMode.Dry) {
            properties.targetHumidity
        } else {
            30
        }
        MelteZo(
            airMode = airMode.toString(),
            function = productLine,
            targetHumidityInt = targetHumidityInt
        )
    }
    // The end action switches the unit off through RunState2.Off, whatever the start settings are.
    val endProperties = EndProperties(
        runState2 = RunState2.Off.toString()
    )

    // Start and end take the same weekdays from the schedule and differ only in time and
    // properties.
    val start = Start(
        weekDays = schedule.days(),
        time = startTime,
        properties = melteZo
    )

    val end = End(
        weekDays = schedule.days(),
        time = endTime,
        properties = endProperties
    )

    val plan = RoutineDto(
        id = id,
        start = start,
        end = end,
        taskId = taskId,
        enabled = enabled,
        title = title,
    )
    plan.title = title
    plan.taskId = taskId

    // appliance must be a non-null WellbeingDehumidifier; any other value makes this cast throw.
    val dehumidifier = appliance as WellbeingDehumidifier
    // The routine's existing steps decide how many time entries are kept and, with keepStepIds,
    // supply the task ids by index.
    val stepGroupId = routine.steps
    // The system zone is read once and attached to every step's taskRef.
    val timeZoneId = TimeZone.currentSystemDefault().id
    // A new group id is made on every call; it names the plan's own detail and becomes the plan's
    // taskId only when the incoming taskId is null or empty.
    val newGroupId = "GroupID_${Uuid.randomUuid()}"
    val info = dehumidifier.info

    // This check compares the raw model string, so it is case-sensitive; it decides whether the
    // Function command is sent, which mode command name is used and whether steps are merged.
    val isYushanFamily = info?.model == ProductLine.Yushan.code
    plan.detail = TaskDetail(
        task = newGroupId,
        taskGroup = newGroupId,
        name = plan.title,
    )

    // An existing non-empty taskId is kept; otherwise the new group id is written into the plan
    // and used. Every step's detail then points at this one id, so all steps share one task group.
    val persistedGroupId = plan.taskId?.takeIf { it.isNotEmpty() } ?: run {
        plan.taskId = newGroupId
        newGroupId
    }

    val stepsOut = mutableListOf<RoutineDto>()
    val startAction = plan.start
    // Each entry is a pair: the first part equal to "start" marks a start step, any other value an
    // end step, and the second part becomes the step's days.
    val times = CronHelper.buildTimeEntries(startAction.days, startAction.time, plan.end.time)
    // Pad the generated entries so that every existing step keeps a slot
    val desiredCount = stepGroupId?.size ?: times.size
    // Padding repeats the last entry, e.g. 2 entries and 4 existing steps give entries 1, 2, 2, 2;
    // it needs at least one generated entry, and when there are fewer steps than entries the list
    // is not trimmed.
    while (times.size < desiredCount) {
        times.add(times.last())
    }

    // For Yushan models these hold the first start step and the first end step; later steps of the
    // same kind fold their weekday into them.
    var pendingMorningStep: RoutineDto? = null
    var pendingNightStep: RoutineDto? = null

    for ((stepIndex, step) in times.withIndex()) {
        val (startTime, endTime) = step
        val id = RoutineDto()
        // With keepStepIds, entries past the end of the existing steps get no taskId assigned
        // here; without it, every step's taskId is set to null.
        if (keepStepIds) {
            if ((stepGroupId?.size ?: 0) > stepIndex) {
                id.taskId = stepGroupId?.get(stepIndex)?.taskId
            }
        } else {
            id.taskId = null
        }
        id.active = plan.enabled
        id.detail = TaskDetail(
            task = persistedGroupId,
            taskGroup = persistedGroupId,
            name = plan.title,
        )
        // task and tag are always opposites, so each step is marked as either a start or an end.
        val isStart = startTime == "start"
        id.appName = dehumidifier.id
        id.task = isStart
        id.tag = !isStart
        id.concurrent = false
        id.paused = false
        id.taskRef = TaskRef(days = endTime, timeZone = timeZoneId)
        val routines = mutableListOf<Commands>()
        // A start step first sends ExecuteCommand "1"; each later command is added only when the
        // model rules or the adapter report its control as visible, so the routine matches what
        // the model exposes.
        if (isStart) {
            routines.add(
                Commands(
                    command = "DH1",
                    name = ControlName.ExecuteCommand.key,
                    value = Json.encodeToJsonElement(String.serializer(), "1")
                )
            )

            val startValues = plan.start.properties
            // The function mode parsed here drives the humidity visibility check and, for Yushan
            // models only, the Function command.
            val airMode = AirMode.parseModeFallback(
                startValues?.function,
                false,
                info?.model
            )
            if (isYushanFamily) {
                routines.add(
                    Commands(
                        command = "DH1",
                        name = ControlName.Function.key,
                        value = Json.encodeToJsonElement(String.serializer().nullable, airMode.value)
                    )
                )
            }
            // When humidity is hidden for this model and function, no mode or humidity command is
            // sent and selectedMode stays null.
            val hasHumidity =
                FanSpeedUtils.visibility(info?.model, airMode) == Visibility.Visible
            val capabilities = dehumidifier.capabilities
            val selectedMode: AirMode?
            if (hasHumidity) {
                selectedMode = AirMode.parseModeLenient(
                    startValues?.airMode,
                    isYushanFamily,
                    airMode,
                    info?.model
                )
                // The same selected mode goes out as OperativeMode on Yushan models and as Mode on
                // all others.
                val modeCommandName = if (isYushanFamily) ControlName.OperativeMode.key else ControlName.Mode.key
                routines.add(
                    Commands(
                        command = "DH1",
                        name = modeCommandName,
                        value = Json.encodeToJsonElement(String.serializer().nullable, selectedMode.value)
                    )
                )

                // Yushan models pass the function mode first, while other models pass the selected
                // mode in both places.
                val fanSpeedExposed = GlobalContext.get().get<AirDimensionAdapter>().modeVisibility(
                    if (isYushanFamily) airMode else selectedMode,
                    selectedMode,
                    capabilities,
                    info?.model
                ) == Visibility.Visible

                // Within this branch Eagle and Husky always get an integer humidity regardless of
                // fanSpeedExposed, while other models get the text humidity only when the adapter
                // exposes it.
                val is342 = info?.model?.uppercase().let { modelCode ->
                    modelCode == ProductLine.Eagle.code ||
                            modelCode == ProductLine.Husky.code
                }
                if (is342) {
                    // Continuous forces 30; any other mode forwards the stored integer, which is
                    // encoded as JSON null when missing.
                    val targetHumidityInt = if (selectedMode == AirMode.Continuous) 30 else startValues?.targetHumidityInt
                    routines.add(
                        Commands(
                            command = "DH1",
                            name = ControlName.TargetHumidityInt.key,
                            value = Json.encodeToJsonElement(Int.serializer().nullable, targetHumidityInt)
                        )
                    )
                } else if (fanSpeedExposed) {
                    routines.add(
                        Commands(
                            command = "DH1",
                            name = ControlName.TargetHumidity.key,
                            value = Json.encodeToJsonElement(String.serializer().nullable, startValues?.targetHumidity?.toString())
                        )
                    )
                }
            } else {
                selectedMode = null
            }

            val displayLight = startValues?.displayLight
            // The function mode wins unless it is NotSet, then the selected mode, then NotSet;
            // e.g. function NotSet with selected Dry checks display light for Dry.
            val selectedAirModeForLight = airMode.takeIf { it != AirMode.NotSet } ?: selectedMode ?: AirMode.NotSet
            if (GlobalContext.get().get<AirDimensionAdapter>()
                    .displayLightVisibility(capabilities, selectedAirModeForLight, selectedMode, isYushanFamily) == Visibility.Visible
            ) {
                routines.add(
                    Commands(
                        command = "DH1",
                        name = ControlName.DisplayLight.key,
                        value = Json.encodeToJsonElement(String.serializer().nullable, displayLight)
                    )
                )
            }

            if (GlobalContext.get().get<AirDimensionAdapter>().verticalSwingVisibility(capabilities) == Visibility.Visible) {
                routines.add(
                    Commands(
                        command = "DH1",
                        name = ControlName.VerticalSwing.key,
                        value = Json.encodeToJsonElement(String.serializer().nullable, startValues?.verticalSwing)
                    ),
                )
            }

            val fanSpeedSetting = startValues?.fanSpeedSetting
            // A null or empty fan speed sends nothing; otherwise the stored value is mapped
            // through FanSpeed.fromValue and its code is sent.
            if (!fanSpeedSetting.isNullOrEmpty()) {
                routines.add(
                    Commands(
                        command = "DH1",
                        name = ControlName.FanSpeedSetting.key,
                        value = Json.encodeToJsonElement(
                            String.serializer().nullable,
                            FanSpeed.fromValue(startValues?.fanSpeedSetting).code
                        ),
                    ),
                )
            }

            val cleanAirMode = startValues?.cleanAirMode
            // Clean air mode is sent only when the value is non-blank and the ionizer is visible.
            if (cleanAirMode != null && !cleanAirMode.isBlank()) {
                if (GlobalContext.get().get<AirDimensionAdapter>().ionizerVisibility(capabilities) == Visibility.Visible) {
                    routines.add(
                        Commands(
                            command = "DH1",
                            name = ControlName.CleanAirMode.key,
                            value = Json.encodeToJsonElement(String.serializer(), cleanAirMode),
                        ),
                    )
                }
            }

            // Yushan models merge all start steps into one step covering every weekday
            if (isYushanFamily) {
                if (pendingMorningStep == null) {
                    pendingMorningStep = id.copy()
                } else {
                    // Only the first weekday parsed from the later step's days is abbreviated and
                    // appended to the held step's days; if either days value is null, nothing is
                    // merged.
                    val days = id.taskRef?.days
                    val ref = pendingMorningStep.taskRef
                    if (days != null && ref != null) {
                        ref.days = ref.days?.let { current ->
                            CronHelper.parseWeekdays(days).firstOrNull()?.let { latest ->
                                CronHelper.appendWeekday(current, UnitAbbreviations.abbreviate(latest))
                            }
                        }
                    }
                }
                // The held step's commands are replaced on every start entry, so after the loop it
                // carries the commands of the last start step.
                pendingMorningStep?.commands = Command(routines = routines)
            }
        }
        else {
            // End steps carry a single command: ExecuteCommand "0".
            routines.add(
                Commands(
                    command = "DH1",
                    name = ControlName.ExecuteCommand.key,
                    value = Json.encodeToJsonElement(String.serializer(), "0")
                )
            )

            // Yushan models merge all end steps into one step covering every weekday
            if (isYushanFamily) {
                if (pendingNightStep == null) {
                    pendingNightStep = id.copy()
                } else {
                    val days = id.taskRef?.days
                    val ref = pendingNightStep.taskRef
                    if (days != null && ref != null) {
                        ref.days = ref.days?.let { current ->
                            CronHelper.parseWeekdays(days).firstOrNull()?.let { latest ->
                                CronHelper.appendWeekday(current, UnitAbbreviations.abbreviate(latest))
                            }
                        }
                    }
                }
                // As with start steps, the held end step ends up with the commands of the last end
                // entry.
                pendingNightStep?.commands = Command(routines = routines)
            }
        }

        // Every step, Yushan or not, is also kept in stepsOut with its own commands.
        id.commands = Command(routines = routines)
        stepsOut.add(id)
    }

    // Yushan plans use the two merged steps only when both a start and an end entry were seen;
    // otherwise, e.g. with only start entries, the full per-entry list is used.
    if (isYushanFamily && pendingMorningStep != null && pendingNightStep != null) {
        plan.steps = listOf(pendingMorningStep, pendingNightStep)
    } else {
        plan.steps = stepsOut
    }
    return plan
}

fun ApplianceState.withHumidityFlag(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                isHumidityPending = flag
            )
        )

/**
 * The three codes are stored together as one ProductNumber in networkState.version, which
 * resetState sets back to null.
 */
fun ApplianceState.withProductNumber(pnc: String, mnl: String?, nmc: String?): ApplianceState =
    copy(
        networkState = networkState.copy(
            version = ProductNumber(pnc, mnl, nmc),
        )
    )

fun ApplianceState.withSettingValue(value: SettingValue): ApplianceState = copy(
            networkState = networkState.copy(
                settingValue = value
            )
        )

/**
 * Maps each header named in the response's Vary header to the value the request sent, or "" when
 * the request lacked it; no Vary header gives an empty map. E.g. Vary "Accept-Encoding, Cookie"
 * with only Accept-Encoding: gzip sent gives Accept-Encoding=gzip and Cookie="".
 */
fun HttpResponse.parseVaryHeaders(): Map<String, String> {
    val varyFields = headers[HttpHeaders.Vary]?.split(",")?.map { it.trim() } ?: return emptyMap()

    val result = mutableMapOf<String, String>()

    val requestHeaders = call.request.headers
    for (requestHeaderName in varyFields) {
        result[requestHeaderName] = requestHeaders[requestHeaderName] ?: ""
    }

    return result
}

/**
 * Lays out the map in a column padded on the sides and bottom; a missing live map falls back to a
 * default Color2, and the map width comes from mapState.
 */
@Composable
fun CaldaTiaView(
    modifier: Modifier,
    caldaTia: WellbeingRvcGeneral,
    caldaTiaState: CaldaTiaState,
    mapState: MapRoomData,
) {
    Column(
        modifier = modifier
            .padding(top = 0.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        CaldaTiaMap(
            caldaTia = caldaTia,
            liveMapData = caldaTia.liveMap?.liveMapData ?: Color2(),
            mapWidth = mapState.width,
            caldaTiaState = caldaTiaState,
            mapState = mapState
        )

    }
}

@Composable
fun RvcGeneralScreen(viewModel: ActionViewModel, applianceId: String) {

    // Requests a refresh of this appliance; the screen draws whatever the store holds now and
    // recomposes as the collected state changes.
    NavigateCoroutine { viewModel.refreshAppliance(applianceId) }

    // Collecting the store's state as Compose state makes every store update recompose this
    // screen.
    val coreState = viewModel.appStore.state.asStateFlow().collectAsState()
    // Nothing is drawn while the stored appliance is missing or not a WellbeingRvcGeneral.
    val appliance = coreState.value.coreState.appliances[applianceId] as? WellbeingRvcGeneral ?: return
    Column(modifier = Modifier.fillMaxSize()) {
        val caldaTiaState = coreState.value.sytanixCaldaTiaState

        // weight(1f) gives the map view all the height the full-size column has left.
        CaldaTiaView(
            modifier = Modifier
                .weight(1f),
            caldaTia = appliance,
            caldaTiaState = caldaTiaState,
            mapState = coreState.value.sytanixMapState,
        )
    }
}

/**
 * Expiry is the request time plus the max-age in seconds; e.g. max-age=60 with request time T
 * gives T plus 60000 ms. A private response prefers s-maxage, falling back to max-age when it is
 * absent.
 */
fun HttpResponse.computeExpiryTime(): GMTDate {
    val cacheCtrl = cacheControl()
    val maxAgeKey = if (CacheControl.PRIVATE in cacheCtrl) "s-maxage" else "max-age"

    // Only the text after "=" is parsed as an Int, so a directive without a number makes this
    // throw instead of falling back to Expires.
    val maxAge = (cacheCtrl.firstOrNull { it.value.startsWith(maxAgeKey) }
        ?: cacheCtrl.firstOrNull { it.value.startsWith("max-age") })
        ?.value?.split("=")?.get(1)?.toInt()

    if (maxAge != null) return call.response.requestTime + maxAge * 1000L

    // With no max-age, Expires decides; "0", blank, missing or unparsable values all give
    // GMTDate(), the current time, so the response counts as already expired.
    return headers[HttpHeaders.Expires]?.let {
        if (it == "0" || it.isBlank()) GMTDate()
        else try {
            it.fromHttpToGmtDate()
        } catch (_: Throwable) {
            GMTDate()
        }
    } ?: GMTDate()
}

/**
 * Appends to the errors list; the same error added twice appears twice.
 */
fun ApplianceState.withError(errorCode: ErrorInfo): ApplianceState {
    val updated = screenFlow.copy(
                errors = screenFlow.errors + errorCode
            )
    return this.copy(screenFlow = updated)
}

/**
 * Returns the flow and network state to their idle values: IdleStep, empty history and errors,
 * false flags, zero counters and a MUSKETEER config. scanRequest and scanOutcome are copied over
 * so they survive, and the clock is replaced by a zeroed SystemClock2.
 */
fun ApplianceState.resetState(): ApplianceState {
    // Fields not named here, such as isOnline, isPowerCommandPending, settingValue,
    // hasUnsavedFields and isRequestInFlight, keep their current values through a reset.
    return this.copy(
        screenFlow = screenFlow.copy(
            flowType = ApplianceCategory.NONE,
            setupMode = SetupPhase.NONE,
            applianceIdentifier = "ApplianceIdentifierNone",
            state = IdleStep,
            previousStates = emptyList(),
            isLoading = false,
            isPaused = false,
            isFinished = false,
            isCancellable = false,
            stateTimestamp = 0L,
            availableSettings = null,
            amberScreenContents = null,
            pendingCapabilities = null,
            currentStateInitiated = false,
            errors = emptyList(),
            isRetrying = false,
            isSkipped = false,
            isTimedOut = false,
            isAborted = false,
        ),
        networkState = networkState.copy(
            category = null,
            deviceCapabilities = null,
            networks = emptyList(),
            isToggleButtonVisible = false,
            networkType = NetworkType.NONE,
            isScanning = false,
            dynamicSettings = ApplianceCategoryConfig(ApplianceCategory2.MUSKETEER.id),
            isConnecting = false,
            isConnected = false,
            connectionError = null,
            isVisible = false,
            retryCount = 0,
            connectionAttempts = 0,
            progress = 0,
            boardType = BoardType.NOT_DEFINED,
            connectionStep = ConnectionStep.NONE,
            pendingCommandCount = 0,
            isPaired = false,
            isTimedOut = false,
            isCancelled = false,
            elapsedSeconds = 0,
            timeoutSeconds = 0,
            pollCount = 0,
            isCompleted = false,
            isHumidityPending = false,
            scanRequest = networkState.scanRequest,
            scanOutcome = networkState.scanOutcome,
            version = null,
            pairingCode = null,
            isListening = null,
            registration = null,
        ),
        clock = SystemClock2(0L, 0L, 0L, 0L, 0, emptyList(), false)
    )
}

/**
 * resetState sets this flag back to false.
 */
fun ApplianceState.withToggle(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                isToggleButtonVisible = flag
            )
        )

/**
 * Replaces scanOutcome; resetState leaves whatever outcome this set.
 */
fun ApplianceState.withOutcome(
    outcome: ScreenOutcome,
): ApplianceState = copy(
            networkState = networkState.copy(
                scanOutcome = outcome
            )
        )

/**
 * Only hasUnsavedFields is cleared; resetState leaves it as it is.
 */
fun ApplianceState.clearFields(): ApplianceState = copy(
            networkState = networkState.copy(
                hasUnsavedFields = false
            )
        )

/**
 * Zeroes pendingCommandCount and leaves the other network fields unchanged.
 */
fun ApplianceState.clearCommandState(): ApplianceState = copy(
            networkState = networkState.copy(
                pendingCommandCount = 0
            )
        )

/**
 * resetState sets availableSettings back to null.
 */
fun ApplianceState.withSettingsList(settingsItems: List<ScreenContent>): ApplianceState =
    copy(
        screenFlow = screenFlow.copy(
            availableSettings = settingsItems
        )
    )

/**
 * A missing registration is replaced by RegistrationInfo() before its state is set, and the other
 * registration fields are kept.
 */
fun ApplianceState.withRegistrationState(registrationState: EnrollmentStatus2): ApplianceState = copy(
            networkState = networkState.copy(
                registration = (networkState.registration
                    ?: RegistrationInfo()).copy(
                    state = registrationState
                )
            )
        )

fun ApplianceState.withApplianceType(applianceType: SetupPhase): ApplianceState =
    copy(
        screenFlow = screenFlow.copy(
            setupMode = applianceType
        )
    )

/**
 * resetState sets the board type back to BoardType.NOT_DEFINED.
 */
fun ApplianceState.withBoardType(boardType: BoardType): ApplianceState = copy(
            networkState = networkState.copy(
                boardType = boardType
            )
        )

fun ApplianceState.withCategoryType(applianceCategoryType: ApplianceCategory2): ApplianceState =
    copy(
        networkState = networkState.copy(
            category = applianceCategoryType
        )
    )

/**
 * resetState sets stateTimestamp back to 0.
 */
fun ApplianceState.withTimestamp(stateTimestamp: Long): ApplianceState = copy(
            screenFlow = screenFlow.copy(
                stateTimestamp = stateTimestamp
            )
        )

/**
 * resetState replaces these settings with a MUSKETEER config.
 */
fun ApplianceState.withDynamicSettings(dynamicSettings: ApplianceCategoryConfig): ApplianceState =
    copy(
        networkState = networkState.copy(
            dynamicSettings = dynamicSettings
        )
    )

fun ApplianceState.withFlowType(flowType: ApplianceCategory): ApplianceState = copy(
            screenFlow = screenFlow.copy(
                flowType = flowType
            )
        )

/**
 * Uses the same pattern as withRegistrationState but sets needsSetup, so the two can be applied in
 * either order without losing the other field.
 */
fun ApplianceState.withSetupFlag(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                registration = (networkState.registration
                    ?: RegistrationInfo()).copy(
                    needsSetup = flag
                )
            )
        )

/**
 * Sets screenFlow.isCancellable, which resetState returns to false.
 */
fun ApplianceState.withSomeFlag(flag: Boolean): ApplianceState {
    val updated = screenFlow.copy(
                isCancellable = flag
            )
    return this.copy(screenFlow = updated)
}

fun ApplianceState.withVisibleFlag(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                isVisible = flag
            )
        )

/**
 * category is taken from the same DockStatus, so passing null clears both category and
 * deviceCapabilities, and buildDeviceTitle then finds no key.
 */
fun ApplianceState.withDeviceInfo(deviceInfo: DockStatus?): ApplianceState = copy(
            networkState = networkState.copy(
                category = deviceInfo?.category,
                deviceCapabilities = deviceInfo
            )
        )

/**
 * Sets currentStateInitiated, which resetState returns to false.
 */
fun ApplianceState.withAvailableFlag(flag: Boolean): ApplianceState = copy(
            screenFlow = screenFlow.copy(
                currentStateInitiated = flag
            )
        )

fun ApplianceState.withConnectionType(type: NetworkType): ApplianceState = copy(
            networkState = networkState.copy(
                networkType = type
            )
        )

/**
 * isOnline is not touched by resetState, so its value outlives a reset.
 */
fun ApplianceState.withOnlineFlag(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                isOnline = flag
            )
        )

/**
 * isListening is nullable; resetState sets it to null, which differs from the false this can set.
 */
fun ApplianceState.withMonitoring(flag: Boolean): ApplianceState = copy(
            networkState = networkState.copy(
                isListening = flag
            )
        )

/**
 * Sets screenFlow.isRequestInFlight; resetState leaves it as it is.
 */
fun ApplianceState.withHiddenFlag(flag: Boolean): ApplianceState = copy(
            screenFlow = screenFlow.copy(
                isRequestInFlight = flag
            )
        )
