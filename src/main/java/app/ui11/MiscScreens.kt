/*
 * Collects helpers that do not call one another, apart from the second zone-name entry point,
 * which composes the first. The zone-name screen reads the zone draft from the action handler's
 * state and derives a naming mode and a starting name from it. It recomputes on every
 * recomposition whether saving is allowed, using the text typed so far. The other functions are a
 * JSON reader, a title lookup for appliance settings, and step arithmetic that snaps a position
 * onto a step grid.
 */
@file:JvmName("MiscScreens")
package app.ui11

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics4.ExpandedViewAnalytics
import app.api.TextKey
import app.api.textKey
import app.appliance.model.ApplianceType
import capability.ApplianceCode
import app.commands.ZoneNameMode
import app.commands.ZoneScreenContent
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.connectivity2.getString2
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import componentvalue.OptionKey
import componentvalue.code
import app.care.debugmenu.AppState
import app.signin.rememberSignInState
import app.navigation.createEntry
import app.ui5.FullPanel
import app.zones.ZoneType
import appliance.config.NamingRules
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject
import com.datadog.android.rum.model.LongTaskEvent

@Composable
fun ShowZoneNameScreen(actionViewModel: ActionViewModel, navController: NavController, onCleanZoneNext: () -> Unit, onAvoidZoneSaved: (String, Boolean) -> Unit) {
    // The cast requires the handler's state to be an AppState; the value is read again on each
    // recomposition.
    val state = actionViewModel.actionHandler.stateFlow.asStateFlow().collectAsState().value as AppState
    val screenData = state.rvcCaldatiaState.zoneDraft
    // A draft that carries an existing zone is a rename; otherwise its zone type picks a new clean
    // zone or a new avoid zone.
    val isZoneEdit = screenData.existingZone != null
    val zoneNameMode = remember { mutableStateOf(value = ZoneNameMode.AddCleanZoneName) }
    // The remembered mode is overwritten on every recomposition, so it always follows the current
    // draft rather than the first composition's value.
    zoneNameMode.value = if (isZoneEdit) {
        ZoneNameMode.EditZoneName
    } else {
        if (screenData.zoneType == ZoneType.Clean) ZoneNameMode.AddCleanZoneName
        else ZoneNameMode.AddAvoidZoneName
    }

    val initialName = when (zoneNameMode.value) {
        ZoneNameMode.EditZoneName -> screenData.name
        else -> screenData.defaultName
    }
    // This is remembered once, so typed text survives recomposition and a later change to the
    // draft's name does not reset it. A null starting name gives an empty field.
    val zoneName = remember {
        mutableStateOf(
            value = initialName ?: "",
        )
    }
    // A null validator result counts as valid, as does a result without an error.
    val nameValidationResult = NamingRules.NAMING_24CHARS.validator()(zoneName.value)
    // Only a rename can be unchanged. With initial name "Kitchen", typing "Kitchen " trims to the
    // same text, so hasChanged is false and saving stays disabled. For a new zone, hasChanged is
    // always true.
    val hasChanged = !(isZoneEdit && initialName == zoneName.value.trim())
    val isSaveEnabled = (nameValidationResult == null || !nameValidationResult.hasError) && hasChanged
    val labelResolver = LabelResolver()
    val eventTrackingDispatcher = koinInject<TrackingDispatcher>()
    val expandedDashboardAnalytics = ExpandedViewAnalytics()
    val signInState = rememberSignInState()
    val coroutineScope = rememberCoroutineScope()
    FullPanel(
        modifier = Modifier.imePadding(),
        title = when (zoneNameMode.value) {
            ZoneNameMode.EditZoneName -> textKey(key = "Maps_RenameZone_Title").getString2()
            else -> textKey(key = "Maps_NameZone_Header").getString2()
        },
        navigationContent = createEntry(navController::popBackStack),
        topBarActions = { ZoneTopBarActions(signInState = signInState) },
        powerMode = HighPowerMode,
    ) {
        // The mutable name state is passed down, so any write to it recomposes this screen and
        // recomputes the validation and isSaveEnabled above.
        ZoneScreenContent(
            labelResolver = labelResolver,
            isSaveEnabled = isSaveEnabled,
            actionViewModel = actionViewModel,
            coroutineScope = coroutineScope,
            navController = navController,
            eventTrackingDispatcher = eventTrackingDispatcher,
            expandedDashboardAnalytics = expandedDashboardAnalytics,
            onAvoidZoneSaved = onAvoidZoneSaved,
            screenData = screenData,
            signInState = signInState,
            onCleanZoneNext = onCleanZoneNext,
            zoneName = zoneName,
            zoneNameMode = zoneNameMode,
        )
    }
}

/**
 * [ShowZoneNameScreen] in the compiled form its Java callers (the navigation graph's screen
 * lambdas) use: the changed flags first, then the callbacks, the view model, the navigator and the
 * composer.
 */
fun ShowZoneNameScreen(
    changed: Int,
    onCleanZoneNext: () -> Unit,
    onAvoidZoneSaved: (String, Boolean) -> Unit,
    actionViewModel: ActionViewModel,
    navController: NavController,
    composer: androidx.compose.runtime.Composer,
) {
    // This overload renders the same screen with the same arguments in a different parameter
    // order. The composer and the fixed key go to Bodies.show together with the screen as its
    // content.
    uibodies.Bodies.show(composer, -1827346173) {
        ShowZoneNameScreen(actionViewModel, navController, onCleanZoneNext, onAvoidZoneSaved)
    }
}

fun parseApplicationJson(json: JsonObject): LongTaskEvent.Application {
    return try {
        // A missing "id" makes get return null, so asString throws a NullPointerException, which
        // is caught below.
        LongTaskEvent.Application(
            id = json.get("id").asString,
        )
    } catch (e: IllegalStateException) {
        // Each caught failure is rethrown as the same JsonParseException with the original as its
        // cause.
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    }
}

/**
 * The option's code is compared with each OptionKey's code in branch order, so if two keys shared
 * a code the earlier branch would win. Codes without a branch yield null.
 */
public fun getApplianceSettingTitle(optionKey: ApplianceCode, applianceType: ApplianceType): TextKey? {
    return when (optionKey) {
        OptionKey.EndOfCycleSound.code() -> textKey(key = "Menuitem_ApplianceSounds")
        // Both water-hardness codes share one title, except on a tumble dryer, which gets the
        // dry-level header.
        OptionKey.WaterHardness.code(), OptionKey.WaterHardnessSensorEnable.code() -> if (applianceType == ApplianceType.TumbleDryer) {
            textKey(key = "SensorDryLevel_Header")
        } else {
            textKey(key = "MenuItem_WaterHardness")
        }
        OptionKey.DisplayBrightness.code() -> textKey(key = "MenuItem_DisplayBrightness")
        OptionKey.DefaultExtraRinse.code() -> textKey(key = "Option_Care_ExtraRinseDefault")
        OptionKey.DefaultSoftPlus.code() -> textKey(key = "Option_Care_SoftPlusDefault")
        OptionKey.WaterElneto.code() -> textKey(key = "WaterElneto_Header")
        OptionKey.NetworkInterfaceAlwaysOn.code() -> textKey(key = "WiFiOn_Title")
        OptionKey.RinseAidLevel.code() -> textKey(key = "Dish_RinseAidLevel")
        // Washing machines get the wash-again header; every other appliance type gets the
        // remote-dry header.
        OptionKey.PersistentRemoteControl.code() -> if (applianceType == ApplianceType.WashingMachine) {
            textKey(key = "WashAgain_Header")
        } else {
            textKey(key = "RemoteDry_Header")
        }
        else -> null
    }
}

// Last element reached when stepping from position towards stepSize by step.
public fun alignToStep(position: Int, stepSize: Int, step: Int): Int {
    var snappedPosition = stepSize
    // With a positive step, the result is the largest value not above stepSize that is congruent
    // to position modulo step. For position 2, stepSize 10 and step 3: endPos is 1, startPos is 2,
    // deltaPos is -1 and becomes 2, and the result is 10 - 2 = 8, the last of 2, 5, 8. If position
    // is not below stepSize, stepSize is returned.
    if (step > 0) {
        if (position < stepSize) {
            val remainder = stepSize % step
            // Kotlin's % keeps the dividend's sign, so each remainder here and below is shifted
            // into the range 0 until step before use.
            val endPos = if (remainder < 0) {
                remainder + step
            } else {
                remainder
            }

            val stepMod = position % step
            val startPos = if (stepMod < 0) {
                stepMod + step
            } else {
                stepMod
            }

            val deltaPos = (endPos - startPos) % step
            val alignedDelta = if (deltaPos < 0) {
                deltaPos + step
            } else {
                deltaPos
            }

            snappedPosition = stepSize - alignedDelta
        }
    } else {
        // This is reached only when step is not positive, so it throws only for zero.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }

        // With a negative step, the result is the smallest value not below stepSize that is
        // congruent to position modulo -step. For position 10, stepSize 2 and step -3:
        // alignedStart is 1, alignedEnd is 2, (1 - 2) % 3 = -1 becomes 2, and the result is 2 + 2
        // = 4, the last of 10, 7, 4.
        if (position > stepSize) {
            val absStep = -step
            val startMod = position % absStep
            val alignedStart = if (startMod < 0) {
                startMod + absStep
            } else {
                startMod
            }

            val endMod = stepSize % absStep
            val alignedEnd = if (endMod < 0) {
                endMod + absStep
            } else {
                endMod
            }

            val moduloResult = (alignedStart - alignedEnd) % absStep
            val stepOffset = if (moduloResult < 0) {
                moduloResult + absStep
            } else {
                moduloResult
            }

            snappedPosition = stepSize + stepOffset
        }
    }

    return snappedPosition
}
