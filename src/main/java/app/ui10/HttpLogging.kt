/*
 * Builds four unrelated pieces on top of shared platform types: the Compose screen that edits a
 * dishwasher's rinse-aid level, the choice of a display category for an oven cavity's running
 * program, a temperature list in the user's unit, and plain-text logging of Ktor HTTP responses.
 * The screen reads CareViewModel state and hands one remembered choice state to both of its
 * content lambdas. The logging helpers write into one caller-owned StringBuilder that is passed
 * down from logResponse to logHeaders and then to logHeader. logBody is separate and suspends, so
 * it must be called from a coroutine.
 */
@file:JvmName("HttpLogging")
package app.ui10

import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import java.util.ArrayList
import kotlin.math.roundToInt
import androidx.compose.runtime.internal.composableLambda
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import app.snackbar.SnackbarController
import Bz.ItemSelector
import Cd.collectUiState
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.OvenCavity
import app.ui10.OvenFamilies as OvenFamily
import appliance.oven.HotSteamLookup as SteamType
import app.connectivity2.LabelResolver
import app.appliance13.DishwasherAppliance
import Pu.DefaultBarStyle
import Pu.ScreenScaffold
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import Zb.ScreenContentLambda
import app.elneto.RinseAidLevelContainer as ChoiceState
import account.model.TemperatureUnit
import app.ui10.RinseAidLevelContent as SettingsComposables
import datepicker.rememberBackNavigation
import datepicker.rememberLabel
import app.care.actions.CareViewModel
import app.dalvolia.ClimateStateFactory
import app.dalvolia.TemperatureListLoader
import care.CareUiState
import app.ui10.DishwasherSettingsRestart as ApplianceModel
import app.flow13.CareEventCollector
import app.screens2.CareEventsEffect
import app.temperature2.ActionReference

/**
 * Draws the rinse-aid screen from the view model's current CareUiState and shows nothing while the
 * state has no appliance. Each parameter has a 3-bit slot in changed, starting at bit 1. For an
 * object parameter the composer sets 4, 32, 256 or 2048 when the instance changed, and 2, 16, 128
 * or 1024 when it is the same.
 */
fun showDishwasherSettings(labelResolver: LabelResolver, navController: NavController, careViewModel: CareViewModel, snackbarController: SnackbarController, composer: Composer, changed: Int) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.startRestartGroup(637513788)
    // The label-resolver slot is set to 2 without a comparison, unlike the three slots below,
    // which each ask the composer about the instance.
    val modifier = if (currentChanged and 6 == 0) {
        currentChanged or 2
    } else {
        currentChanged
    }
    var actualModifier = modifier
    if (currentChanged and 0x30 == 0) {
        actualModifier = actualModifier or if (currentComposer.changedInstance(navController)) 32 else 16
    }
    if (currentChanged and 0x180 == 0) {
        actualModifier = actualModifier or if (currentComposer.changedInstance(careViewModel)) 256 else 128
    }
    if (currentChanged and 0xc00 == 0) {
        actualModifier = actualModifier or if (currentComposer.changedInstance(snackbarController)) 2048 else 1024
    }
    val initialValue: LabelResolver
    // 0x493 keeps bit 0 and the low bit of each of the four slots. A result of 1170 (0x492 = 2 +
    // 16 + 128 + 1024) means every slot reported "same" and bit 0 is clear. Only then, and only
    // when the composer allows skipping, is the body skipped.
    if (actualModifier and 0x493 != 1170 || !currentComposer.skipping) {
        currentComposer.startDefaults()
        // The label resolver is injected unless the defaults can be skipped.
        if (currentChanged and 1 == 0 || currentComposer.defaultsInvalid) {
            currentComposer.startReplaceableGroup(-1168520582)
            val getValue = adapters.ComposeBridge.currentKoinScope(currentComposer, 0)
            currentComposer.startReplaceableGroup(855681850)
            val finalValue = null
            val scopeCheck = currentComposer.changed(finalValue) or currentComposer.changed(getValue)
            var scopeValue = currentComposer.rememberedValue()
            if (scopeCheck || scopeValue == Composer.Empty) {
                scopeValue = getValue.get<LabelResolver>(LabelResolver::class, finalValue, null)
                currentComposer.updateRememberedValue(scopeValue)
            }
            currentComposer.endReplaceGroup()
            currentComposer.endReplaceGroup()
            initialValue = scopeValue as LabelResolver
        } else {
            currentComposer.skipToGroupEnd()
            // 14 covers bits 1 to 3, so this clears the label-resolver slot when the caller's
            // resolver is kept.
            actualModifier = actualModifier and 14.inv()
            initialValue = labelResolver
        }
        currentComposer.endDefaults()
        // Moves the careViewModel slot down to slot 0 for CareEventsEffect. For example, 256
        // (changed) shifted right by 6 is 4, and 4 and 14 is 4, which reads as "changed" in the
        // first slot.
        val paddingModifier = (actualModifier shr 6 and 14)
        val stateFlow = collectUiState(careViewModel, currentComposer)
        val applianceModel = (stateFlow.value as CareUiState).appliance
        if (applianceModel != null) {
            val currentState = (stateFlow.value as CareUiState).careState
            // Any appliance that is not a DishwasherAppliance gets ChoiceState(null, false).
            val choiceState = (applianceModel as? DishwasherAppliance)?.rinseAidLevel() ?: ChoiceState(null, false)
            currentComposer.startReplaceGroup(942893572)
            var toggleStateHolder = currentComposer.rememberedValue()
            if (toggleStateHolder == Composer.Empty) {
                // This state is remembered without keys. It is seeded once from the first
                // choiceState, and later appliance updates do not reset it, so edits made through
                // the content lambdas last for the life of this composition.
                toggleStateHolder = androidx.compose.runtime.mutableStateOf(choiceState, androidx.compose.runtime.structuralEqualityPolicy())
                currentComposer.updateRememberedValue(toggleStateHolder)
            }
            val toggleState = toggleStateHolder as androidx.compose.runtime.MutableState<Any?>
            currentComposer.endReplaceGroup()

            currentComposer.startReplaceGroup(942897218)
            // The collector is rebuilt whenever the snackbar controller, the nav controller or the
            // resolved label resolver is a different instance. CareEventsEffect then receives the
            // new one.
            val backHandlerFlag = currentComposer.changedInstance(snackbarController) or currentComposer.changedInstance(navController) or currentComposer.changedInstance(initialValue)
            var backReaction = currentComposer.rememberedValue()
            if (backHandlerFlag || backReaction == Composer.Empty) {
                backReaction = CareEventCollector(snackbarController, navController, initialValue, null, 1)
                currentComposer.updateRememberedValue(backReaction)
            }
            val backAction = backReaction as Function3<Any?, Any?, Any?, Any?>
            currentComposer.endReplaceGroup()
            CareEventsEffect(careViewModel, backAction, currentComposer, paddingModifier)

            val filterOptions = HighPowerMode
            val rinseLabel = rememberLabel(942921586, initialValue, "Dish_RinseAidLevel", currentComposer)

            val navFlag = currentComposer.changedInstance(navController)
            var navAction = currentComposer.rememberedValue()
            if (navFlag || navAction == Composer.Empty) {
                val refFun = NavController::class.java
                val refIndex = "popBackStack"
                val refSig = "popBackStack()Z"
                // This bound reference to popBackStack is rebuilt only when the nav controller
                // instance changes, so back navigation always pops the current controller.
                val actionRef = ActionReference(0, navController, refFun, refIndex, refSig, 8, 2)
                currentComposer.updateRememberedValue(actionRef)
                navAction = actionRef
            }
            val navBackAction = navAction as Function0<Any?>
            val navHandlerState = rememberBackNavigation(currentComposer, false, navBackAction, null, 6)

            val iconState = DefaultBarStyle
            // Both content lambdas capture the same toggleState and choiceState, so the selected
            // content and the confirmation content see the same pending choice.
            val selectedContent = composableLambda(currentComposer, -1919702364, true, ScreenContentLambda(initialValue, choiceState, currentState, careViewModel, toggleState, 24))
            val confirmationContent = composableLambda(currentComposer, -866665597, true, SettingsComposables(initialValue, choiceState, toggleState, 20))

            ScreenScaffold(null, false, false, null, rinseLabel, navHandlerState, null, null, null, null, filterOptions, iconState, selectedContent, confirmationContent, null, null, currentComposer, 0, 3456, 50127)
        }
    } else {
        currentComposer.skipToGroupEnd()
        // On a skipped pass the caller's resolver is what the restart scope receives.
        initialValue = labelResolver
    }
    val scopeUpdate = currentComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart lambda gets the resolver from this pass, so a recomposition started from
        // this scope calls back in with a concrete resolver.
        scopeUpdate.updateScope(ApplianceModel(initialValue, navController, careViewModel, snackbarController, currentChanged, 1))
    }
}

/**
 * Returns the category to show for the cavity's active program, or null when there is no active
 * program or the program has no item.
 */
fun resolveCategory(cavity: OvenCavity): CookingItem? {
    var category: CookingItem? = null
    val spec = cavity.spec
    val brand = spec?.brand
    val family = OvenFamily.fromBrand(brand)
    val type = spec?.type
    val isHostSteamEnabled = SteamType.isHotSteam(type)

    // Any other family, or any hot-steam type, uses the program's item as it is. Only SUPEX ovens
    // without hot steam go through the kind lookup.
    if (family != OvenFamily.SUPEX || isHostSteamEnabled) {
        val activeProgram = cavity.activeProgram()
        if (activeProgram != null) {
            category = activeProgram.item
        }
    } else {
        val activeProgram = cavity.activeProgram()
        if (activeProgram != null) {
            val item = activeProgram.item
            if (item != null) {
                // The first kind in CavityUnknownKind.all() whose items contain the item wins.
                // Order matters if an item belongs to more than one kind.
                val searchList = CavityUnknownKind.all()
                var foundKind: CavityUnknownKind? = null
                for (kind in searchList) {
                    if (kind.items().contains(item)) {
                        foundKind = kind
                        break
                    }
                }
                // If item X is listed under kind K, the result is K. If no kind lists X, the
                // result is X itself.
                category = foundKind ?: item
            } else {
                category = item
            }
        }
    }
    return category
}

/**
 * Returns the temperature list in the converter's current unit. The list already held in that unit
 * is preferred, and the other unit's list is converted only when the first is null.
 */
fun getConvertedValues(climate: ClimateStateFactory, mode: nt.H_2, capabilities: wellbeing.I_2): List<Int> {
    // Both loaders are lazy, so a list is loaded only when its branch actually reads it.
    val celsiusLazy = lazy(TemperatureListLoader(climate, mode, capabilities, 0))
    val fahrenheitLazy = lazy(TemperatureListLoader(climate, mode, capabilities, 1))
    val unitConverter = climate.unitConverter
    val tempUnit = unitConverter.temperatureUnit()

    val resultList = when (tempUnit) {
        TemperatureUnit.Celsius -> {
            // In Celsius, if the Celsius list is null and the Fahrenheit list is [212, 392], each
            // entry goes through fahrenheitToCelsius and the results keep their order.
            celsiusLazy.value ?: fahrenheitLazy.value?.let { fList ->
                val mutableList = ArrayList<Int>(fList.size)
                for (f in fList) {
                    val converted = unitConverter.fahrenheitToCelsius(f)
                    mutableList.add(converted)
                }
                mutableList as List<Int>
            }
        }
        TemperatureUnit.Fahrenheit -> {
            fahrenheitLazy.value ?: celsiusLazy.value?.let { cList ->
                val mutableList = ArrayList<Int>(cList.size)
                for (c in cList) {
                    // Celsius values are widened to Double and the converted result is rounded. A
                    // result of 356.4 becomes 356, and one of 356.5 becomes 357.
                    val converted = unitConverter.celsiusToFahrenheit(c.toDouble())
                    mutableList.add(converted.roundToInt())
                }
                mutableList as List<Int>
            }
        }
    }

    // When neither list exists, the caller gets an empty list rather than null.
    return resultList ?: emptyList()
}

/**
 * Writes one line in the form "-> key: value", always ending with a newline.
 */
fun logHeader(builder: StringBuilder, key: String, value: String) {
    val res = builder.append("-> ").append(key).append(": ").append(value)
    res.append('\n')
}

fun logHeaders(builder: StringBuilder, headers: Set<*>) {
    // The order comes from the ItemSelector(11) comparator. Several values for one header are
    // joined on one line, so ["a", "b"] becomes "-> Accept: a; b".
    val headerEntries = headers.toList().sortedWith(ItemSelector(11))
    for (entry in headerEntries) {
        // Every element of the set must be a Map.Entry with a String key and a List<String> value.
        val typedEntry = entry as Map.Entry<String, List<String>>
        logHeader(builder, typedEntry.key, typedEntry.value.joinToString("; "))
    }
}

/**
 * Appends the content type, then a START marker, the decoded body and an END marker.
 */
suspend fun logBody(builder: StringBuilder, contentType: ContentType?, channel: ByteReadChannel): Unit {
    builder.append("BODY Content-Type: $contentType").append('\n')
    builder.append("BODY START").append('\n')

    // The charset named in the content type is used when present. Otherwise, including when there
    // is no content type, UTF-8 is used.
    val targetCharset = if (contentType == null) Charsets.UTF_8 else (contentType.charset() ?: Charsets.UTF_8)
    // A body that cannot be read or decoded is reported as omitted.
    val textPayload = try {
        // This reads the channel to its end, so the body is consumed and the channel cannot be
        // read again afterwards.
        val packet = channel.readRemaining()
        packet.readText(targetCharset)
    } catch (e: Throwable) {
        null
    } ?: "[response body omitted]"

    // No newline follows "BODY END", so the caller adds one if more text comes after it.
    builder.append(textPayload).append("\nBODY END")
}

/**
 * Writes the response summary and its headers, depending on the Ktor log level. The body is not
 * written here.
 */
fun logResponse(builder: StringBuilder, response: HttpResponse, level: LogLevel) {
    // In Ktor, LogLevel.INFO, HEADERS, BODY and ALL all set info, while only HEADERS and ALL set
    // headers. The summary lines therefore always come before any header lines.
    if (level.info) {
        builder.append("RESPONSE: ${response.status}").append('\n')
        builder.append("METHOD: ${response.call.request.method}").append('\n')
        builder.append("FROM: ${response.call.request.url}").append('\n')
    }
    if (level.headers) {
        builder.append("COMMON HEADERS").append('\n')
        logHeaders(builder, response.headers.entries())
    }
}

/**
 * The rinse-aid settings screen for callers that hold the session rather than a snackbar controller
 * (app/flow13/DelegatingAction.java, which shares its captured values with the sounds screen): the
 * screen's snackbar controller is the one remembered for the composition.
 */
fun showDishwasherSettings(labelResolver: LabelResolver, navController: NavController, careViewModel: CareViewModel, sessionProvider: session.SessionProvider, composer: Composer, changed: Int) =
    showDishwasherSettings(labelResolver, navController, careViewModel, snackbarhost.SnackbarHosts.current(composer), composer, changed)
