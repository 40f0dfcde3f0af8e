/*
 * Collects helpers for the history and appliance screens. Some are composables that lay out a
 * cleaning-history entry with its map and title. Others are plain functions that read the shared
 * AppState or pull optional typed values out of org.json objects. HistoryCleaningScreen collects
 * the action handler's state flow and resolves the chosen appliance and history entry from it. It
 * then passes them, with the current map state, into FullPanel through remembered callbacks. The
 * OrNull readers return null for a missing key or a JSON null, while a wrong type surfaces as a
 * JSONException; prettyPrint alone turns that exception into a fixed string.
 */
package app.ui10
import app.actions2.ActionViewModel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.navigation.UiActionLambda
import datepicker.ComposeUtils
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import app.appliance.model.Appliance
import app.callback2.ActionDispatchCoroutine
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import app.map.MapState
import app.messages.MessageQueue
import app.linking.NavigateAction
import ota.ApplianceOtaState
import appliance.oven.MelroZa
import appliance.oven.CavityUnknownKind
import appliance.oven.OvenCavity
import appliance.oven.WaterTankStatus
import app.ui5.FullPanel
import app.display.mode.LowPowerMode
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning
import app.screens2.LifecycleDoneEffect
import app.care.debugmenu.AppState
import theme.AppTheme
import app.ui11.AppText
import app.ui10.HistoryMapScreens as MapScreens
import app.filter.Temperature
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Instant
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.time.Duration
import app.ui11.coreState
import app.ui11.zalbeLioState
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode

object ScreenHelpers {
    @Composable
    fun HistoryMap(mapViewModel: MapState, selectedApplianceState: ListItemState) {
        // aspectRatio(1.2f) makes the box's height its width divided by 1.2, so a 360 dp wide box
        // is 300 dp tall. The map fills that area, with medium spacing above and large spacing
        // below.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.2f)
                .padding(
                    top = AppTheme.defaults.spacing.medium(),
                    bottom = AppTheme.defaults.spacing.large()
                )
        ) {
            // MapEditMode.History selects the history variant of MapContent, drawn for the
            // selected appliance with the given map state.
            MapScreens.MapContent(
                applianceState = selectedApplianceState,
                mapViewModel = mapViewModel,
                mode = MapEditMode.History
            )
        }
    }

    @Composable
    fun HistoryMapName(history: WellbeingRvcI9HistoryCleaning) {
        // A blank map name draws nothing at all, so no padding is left behind. A name longer than
        // three lines is cut at the third.
        if (history.mapName.isNotEmpty()) {
            AppText.Text(
                Modifier.fillMaxWidth().padding(bottom = AppTheme.defaults.spacing.medium()),
                history.mapName,
                null,
                AppTheme.defaults.typography.body(),
                AppTheme.colors().text(),
                maxLines = 3
            )
        }
    }

    @Composable
    fun HistoryCleaningScreen(
        viewModel: ActionViewModel,
        navController: NavController,
        pushHistoryId: String,
        selectedApplianceKey: String
    ) {
        val labelResolver = remember { LabelResolver() }

        // Collecting the action handler's state here makes the screen recompose whenever that
        // state changes, so the appliance and entry below are looked up again for each new state.
        val appState by viewModel.actionHandler.stateFlow.asStateFlow().collectAsState()
        // Nothing is drawn until the selected key resolves to a robot in the registry.
        val applianceState = historyRobot(appState.coreState.applianceRegistry[selectedApplianceKey])
            ?: return

        // The entry is the first in the appliance's history whose unit label equals pushHistoryId,
        // cast to WellbeingRvcI9HistoryCleaning. A missing history, no match, or a first match of
        // another type all fall back to an empty entry with blank strings, DISTANT_PAST instants
        // and zero values. A later entry of the right type is not searched for, and the panel
        // still renders from the fallback.
        val uiModel = applianceState.history?.entries?.firstOrNull { it.getUnitLabel() == pushHistoryId } as? WellbeingRvcI9HistoryCleaning
            ?: WellbeingRvcI9HistoryCleaning(
                "",
                Instant.DISTANT_PAST,
                Instant.DISTANT_PAST,
                0.0,
                Duration.ZERO,
                0,
                0L,
                "",
                null,
                emptyList()
            )

        val mapViewModel = appState.zalbeLioState.current
        // The remember keys rebuild the dispatch callback only when the view model, appliance or
        // entry changes. Recompositions with the same values therefore hand LifecycleDoneEffect
        // the same instance.
        val onDelete =
            remember(viewModel, applianceState, uiModel) {
                ActionDispatchCoroutine(viewModel, applianceState, uiModel, null, 2)
            }
        LifecycleDoneEffect(onDelete)

        // Back navigation and the cycle click each get their own NavigateAction. Both are
        // remembered on viewModel and navController, so they keep one instance across
        // recompositions.
        FullPanel(
            data = uiModel.title(),
            actions = LowPowerMode,
            topBar = ComposeUtils.createEntry(
                expanded = false,
                onNavigateBack = remember(viewModel, navController) {
                    NavigateAction(viewModel, navController, 5)
                },
            ),
            onCycleClick = remember(viewModel, navController) {
                NavigateAction(viewModel, navController, 6)
            },
            buildPanel = remember(uiModel, mapViewModel, applianceState, labelResolver) {
                // The panel body is built from the entry, the map state, the appliance and the
                // label resolver. labelResolver is remembered without keys, so it stays one
                // instance while the screen is composed and never invalidates this remember by
                // itself.
                UiActionLambda(
                    uiModel,
                    mapViewModel,
                    applianceState,
                    labelResolver
                )
            }
        )
    }

    /**
     * Builds a new cavity with every temperature zeroed, the connection and substate unknown, the
     * door closed, the cavity off, no program and empty lists. remainingTime and startTime are -1,
     * while the other counters are 0. Each call makes a fresh instance, including its own
     * MessageQueue.
     */
    fun emptyOvenCavity(): OvenCavity =
        OvenCavity(
            displayName = null,
            temperature = Temperature(0.0, 0.0),
            connectionState = MelroZa.UNKNOWN,
            error = MessageQueue(),
            waterTankStatus = WaterTankStatus.NOT_INSERTED,
            targetTemperature = Temperature(0.0, 0.0),
            substateLabel = CavityUnknownKind.UNKNOWN,
            foodProbeTemperature = Temperature(0.0, 0.0),
            doorStatus = DoorState.CLOSED,
            runningTime = 0,
            remainingTime = -1,
            programPhase = 0,
            startTime = -1,
            stepIndex = 0,
            program = null,
            alerts = emptyList(),
            fans = emptyList(),
            processPhase = "",
            cavityState = ApplianceSwitchState.OFF,
            uiStateInfo = Temperature(0.0, 0.0)
        )

    fun appliances(pushHistoryState: AppState): List<Appliance> =
        pushHistoryState.coreState.applianceRegistry.items

    /**
     * isNull is true both for an absent key and for a JSON null, so both give null. A present
     * value that getBoolean can't read as a boolean throws JSONException.
     */
    fun booleanOrNull(key: String, data: JSONObject): Boolean? = if (!data.isNull(key)) {
        data.getBoolean(key)
    } else {
        null
    }

    /**
     * Uses the same null handling as booleanOrNull. getInt also reads other numeric forms, so 3.7
     * comes back as 3.
     */
    fun intOrNull(key: String, data: JSONObject): Int? = if (!data.isNull(key)) {
        data.getInt(key)
    } else {
        null
    }

    fun longOrNull(key: String, data: JSONObject): Long? = if (!data.isNull(key)) {
        data.getLong(key)
    } else {
        null
    }

    // Collects only the string entries of the "configData" object.
    fun configData(data: JSONObject): LinkedHashMap<String, Any>? =
        if (!data.isNull("configData")) {
            // A configData that is present but not a JSON object makes getJSONObject throw
            // JSONException.
            val configData = data.getJSONObject("configData")
            val map = LinkedHashMap<String, Any>()
            // The LinkedHashMap keeps the order in which keys() yields them. For example,
            // {"a":"x","b":1} yields {a=x}, and an object without string values yields an empty
            // map, not null.
            for (key in configData.keys()) {
                configData[key].let { value ->
                    if (value is String) {
                        map[key] = value
                    }
                }
            }
            map
        } else {
            null
        }

    fun selectedAppliance(pushHistoryState: AppState): Appliance =
        pushHistoryState.coreState.applianceRegistry.selected()

    /**
     * Looks the OTA state up under whichever appliance the registry has selected at call time.
     */
    fun otaState(pushHistoryState: AppState): ApplianceOtaState =
        pushHistoryState.coreState.otaStates[selectedAppliance(pushHistoryState)]

    fun stringOrNull(key: String, data: JSONObject): String? = if (!data.isNull(key)) {
        data.getString(key)
    } else {
        null
    }

    fun intValues(data: JSONObject): List<Int>? {
        // optJSONArray gives null both when "values" is absent and when it is not an array, so
        // those cases return null instead of throwing.
        val array = data.optJSONArray("values")
            ?: return null
        val list = ArrayList<Int>()
        val length = array.length()
        for (index in 0 until length) {
            // Every element must already be an Int. [1, 2] gives [1, 2], while [1, 2.5] or [1,
            // "2"] throws at index 1, so a partial list is never returned.
            if (array.opt(index) !is Int) {
                throw JSONException("type is not integer")
            }
            list.add(array.optInt(index))
        }
        // The caller gets a read-only view, so trying to add to the result throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list)
    }

    fun jsonList(key: String, data: JSONObject): List<Int>? =
        JsonArrays.toIntList(data.optJSONArray(key))

    fun prettyPrint(data: JSONObject): String =
        try {
            // toString(4) indents each nested level by four spaces. If it throws JSONException,
            // the fixed marker string is returned instead, so callers always get a String.
            data.toString(4)
        } catch (e: JSONException) {
            "PARSING_ERROR"
        }

    /** The appliance the screens currently show for [state]: the selected one of its list. */
    @JvmStatic
    fun getCurrentSource(state: AppState): Appliance? = state.applianceListState.currentSource

    /** The account's appliances in [state] (the same as [appliances]). */
    @JvmStatic
    fun getItems(state: AppState): List<Appliance> = appliances(state)

    /** The OTA state of the appliance selected in [state] (the same as [otaState]). */
    @JvmStatic
    fun mergeSourceState(state: AppState): ApplianceOtaState = otaState(state)

    /**
     * The alert state of the appliance that [state] shows. No part of [AppState] holds alert
     * states, so there is none to give (null: not flagged); a placeholder until a state holds them.
     */
    @JvmStatic
    fun getSourceInfo(state: AppState): updates.ApplianceAlertState? = null

    /**
     * The content screen in the compiled form that app.coroutine4.DeferredCall (kinds 3 and 4)
     * calls again on recomposition (the changed flags first). No file gives its body, so it is the
     * plain destination under its name.
     */
    @JvmStatic
    fun ContentScreen(
        changed: Int,
        viewModel: app.main.MainViewModel,
        navController: NavController,
        first: String,
        second: String,
        composer: androidx.compose.runtime.Composer,
    ) = app.navigation9.showPlainDestination("ContentScreen", navController, composer, changed)
}
