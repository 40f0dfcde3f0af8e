/*
 * Turns filter life durations into display text and a progress ratio, draws Compose screens for
 * fridge mode tabs, a mode summary and a hood auto fan speed panel, and converts serialized data
 * to and from UI models. For fridge cavities the steps run in order: toCavity builds a
 * FridgeCavity from CavityDetails with zeroed limits, updateCavity fills limits and the boost
 * maximum from capability data, and applyWebSocketUpdate merges later JSON messages into that
 * cavity. modeOptions picks one of three preset enum families by appliance. The place converters
 * map PlaceEntity to PlaceItem and back, writing geometry coordinates as longitude then latitude.
 */
package app.ui10

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.appliance.model.CalneTec
import appliance.state.MelroZa
import app.screens2.findRangeForValue as findRange
import app.screens2.getDurationForMode
import cards.AppCard
import cards.CardStyle
import cards.CardDefaults as DefaultCardFill
import app.card.SolidCardFill
import app.coldstorage.CavityMode
import app.coldstorage.DrawerPreset
import app.coldstorage.FallbackDrawerPreset
import app.coldstorage.FilterInfo
import app.coldstorage.FridgeCavity
import app.coldstorage.NaDrawerPreset as FridgeCavityPreset
import app.coldstorage.PowerState
import app.coldstorage.TemperatureLimits
import app.coldstorage.TemperatureSetting
import app.coldstorage.TemperatureSettings
import app.connectivity2.LabelResolver
import app.device.UnitConverter
import caldatia.normalize
import app.ext.orZero
import app.filter.Temperature
import app.fridge.CavityDetails
import app.fridge.ChillCavityTemperatureC
import app.fridge.ChillCavityTemperatureF
import app.fridge.FreezerCavityTemperatureC
import app.fridge.FreezerCavityTemperatureF
import app.fridge.CapabilityThreshold as ProgrammedSetting
import app.hood.autofan.AutoFanSpeedBottomBar
import app.hood.autofan.AutoFanSpeedContent
import app.hood.autofan.HoodAutoFanSpeedViewModel
import localization.localizedString
import app.logging.LogLevel
import quicksetup.MessageState
import app.animation.LogLevel2 as MessageType
import app.range.ModeSummary
import app.fridge.FridgeMode as ModeTab
import app.selection.SelectionItem
import app.selection.SelectionItems
import app.selection.SelectionList
import app.snackbar.AppSnackbarHost as SnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import tokens.Dimens
import app.ui5.backNavigationAction
import app.ui5.CustomInsets
import app.ui5.FullPanel
import geojson.FeatureType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import geojson.GeoJsonType
import places.model.PlaceCoordinates
import places.model.PlaceItem
import places.repo.entity.Geometry
import places.repo.entity.PlaceEntity
import places.repo.entity.Properties2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements the text and ratio members of FilterInfo on top of getMaxLifeTime and
 * getUsedLifeTime, which this class does not define, so every subclass result depends on those two
 * durations.
 */
abstract class FridgeUtils : FilterInfo {

    /**
     * Hands this whole instance to statusBody, so the status text can read any FilterInfo member
     * rather than only the life durations.
     */
    override fun getStatusText(): String {
        return statusBody(this)
    }

    /**
     * Worked case: a maximum of 90 days and a used life of 100 days gives minus 10 days, so
     * formatRelativeTime receives 0 instead of a negative count.
     */
    override fun getRemainingLifeText(): String {
        val remaining = getMaxLifeTime() - getUsedLifeTime()
        // A used life beyond the maximum is shown as zero remaining
        return if (remaining.toLong(DurationUnit.SECONDS) < 0L) formatRelativeTime(0L)
        else formatRelativeTime(remaining.toLong(DurationUnit.SECONDS))
    }

    /**
     * Both durations are passed in whole seconds, so sub-second parts are cut off by toLong before
     * computeProgress forms the ratio of used to maximum.
     */
    override fun getFlowRatio(): Float {
        return computeProgress(
            getUsedLifeTime().toLong(DurationUnit.SECONDS),
            getMaxLifeTime().toLong(DurationUnit.SECONDS)
        )
    }

    override fun getMaxLifeTimeText(): String {
        return formatRelativeTime(getMaxLifeTime().toLong(DurationUnit.SECONDS))
    }

    companion object {
        @Composable
        @JvmStatic
        fun ModeTabs(
            labelResolver: LabelResolver,
            mode: ModeTab,
            selected: String,
            onSelect: (ModeTab) -> Unit
        ) {
            // Item ids are list positions "0" to "3", not tab values, and each item shows the
            // tab's own label; the ids must stay in step with the index lookup below.
            val items = SelectionItems(
                listOf(ModeTab.H1, ModeTab.H2, ModeTab.H3, ModeTab.H4).mapIndexed { index, tab ->
                    SelectionItem(index.toString(), tab.label)
                }
            )
            // A mode outside the four tabs gives index -1, which falls back to id "0", so the
            // first tab is shown as selected.
            val selectedIndex = listOf(ModeTab.H1, ModeTab.H2, ModeTab.H3, ModeTab.H4).indexOf(mode)
            val selectedId = (if (selectedIndex >= 0) selectedIndex else 0).toString()

            AppCard(
                modifier = Modifier.padding(bottom = (AppTheme.dimens as Dimens).spacingLarge),
                style = CardStyle(DefaultCardFill)
            ) {
                // SelectionList receives both the position id and the separate selected string,
                // and onSelect is given a ModeTab rather than an id.
                SelectionList(labelResolver, items, selectedId, onSelect, selected)
            }
        }

        @Composable
        @JvmStatic
        fun ModeScreen(
            labelResolver: LabelResolver,
            mode: ModeTab
        ) {
            // Uses a solid fill with the theme card background, unlike the default fill used by
            // ModeTabs.
            AppCard(style = CardStyle(SolidCardFill(AppTheme.colors.cardBackground))) {
                ModeSummary(labelResolver, mode)
            }
        }

        @Composable
        @JvmStatic
        fun FanSpeedScreen(navController: NavController, title: String) {
            // The view model is resolved through Koin with the title as its creation parameter.
            val vm = koinViewModel<HoodAutoFanSpeedViewModel>(parameters = { parametersOf(title) })
            val state = vm.uiState.collectAsState().value
            val message = vm.sideEffects.collectAsState().value
            // The label resolver is read directly from the global Koin container, so it must be
            // registered there before this screen composes.
            val labelResolver = GlobalContext.get().get<LabelResolver>()
            val snackbarController = rememberSnackbarController()
            // The snackbar is a one-shot side effect: it is shown and the flag is then cleared,
            // otherwise every recomposition would show it again. An ERROR level maps to WARNING;
            // any other level, or a missing type, maps to INFO.
            if (message.isSnackBarShown) {
                when (message.snackBarTypeShown?.level) {
                    MessageType.ERROR -> snackbarController.showSnackbarWithDefaults(LogLevel.WARNING, message.snackBarMessage)
                    else -> snackbarController.showSnackbarWithDefaults(LogLevel.INFO, message.snackBarMessage)
                }
                vm.updateSideEffects { it.copy(isSnackBarShown = false) }
            }
            // Navigates up once after saving finishes and resets the flag at once, since a flag
            // left set would navigate up on every recomposition.
            if (state.savingAutoFanSpeedDone) {
                navController.navigateUp()
                vm.updateState { it.copy(savingAutoFanSpeedDone = false) }
            }

            val header = localizedString("AutoFanSpeed_Header")
            // The back button pops the back stack, while a finished save uses navigateUp.
            val navigation = backNavigationAction(navController::popBackStack)
            // Insets use medium spacing at the top and small spacing on the other three sides.
            val top = (AppTheme.dimens as Dimens).spacingMedium
            val start = (AppTheme.dimens as Dimens).spacingSmall
            val end = (AppTheme.dimens as Dimens).spacingSmall
            val bottom = (AppTheme.dimens as Dimens).spacingSmall
            val insets = CustomInsets(PaddingValues(start = start, top = top, end = end, bottom = bottom))

            FullPanel(
                title = header,
                navigation = navigation,
                snackbarHost = { SnackbarHost(snackbarController) },
                insets = insets,
                bottomBar = { AutoFanSpeedBottomBar(labelResolver, state, vm) },
                content = { AutoFanSpeedContent(labelResolver, state, vm) }
            )
        }

        @JvmStatic
        fun toPlaceItem(entity: PlaceEntity): PlaceItem {
            val geometry = entity.geometry
            // Normalizing and uppercasing both sides makes the match case-insensitive, so
            // "polygon" matches an entry whose stringValue uppercases to "POLYGON"; a null or
            // unmatched type falls back to Point.
            val normalizedType = geometry.type?.normalize()?.uppercase()
            val type = GeoJsonType.entries.firstOrNull { value ->
                value.stringValue.uppercase() == normalizedType
            } ?: GeoJsonType.Point
            val properties = entity.properties
            val coordinates = geometry.coordinates
            // Missing coordinate elements become 0.0, so a one-element list keeps its first value
            // and gets 0.0 for the second.
            return PlaceItem(
                placeId = properties.placeId,
                userId = properties.userId,
                type = type,
                coordinates = PlaceCoordinates(
                    properties.name,
                    properties.description,
                    coordinates.getOrNull(0) ?: 0.0,
                    coordinates.getOrNull(1) ?: 0.0
                )
            )
        }

        @JvmStatic
        fun toCavity(
            cavityDetails: CavityDetails,
            unitConverter: UnitConverter,
            modeKey: String?
        ): FridgeCavity {
            // The nullable target is kept for the mode decision below, while the zero fallback is
            // used only for the stored temperature.
            val targetTemperatureC = cavityDetails.targetTemperatureC
            val celsius = targetTemperatureC.orZero()
            val state = MelroZa.parse(cavityDetails.applianceState)
            val boostState = PowerState.parse(cavityDetails.fastModeState)
            val fastModeTimeToEnd = cavityDetails.fastModeTimeToEnd
            // A null fastModeTimeToEnd leaves both boost end fields null; a value such as 900
            // gives a 15 minute Duration and 900 seconds.
            val boostMax = fastModeTimeToEnd?.let { it.orZero().toDuration(DurationUnit.SECONDS) }
            val boostMaxSeconds = fastModeTimeToEnd?.let {
                it.orZero().toDuration(DurationUnit.SECONDS).toLong(DurationUnit.SECONDS)
            }
            val boostTimeMax = 0.toDuration(DurationUnit.SECONDS)
            val boostTimeMaxSeconds = 0.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.SECONDS)

            // A missing Fahrenheit target is derived from the Celsius value through UnitConverter,
            // so the two units start out consistent.
            val temperatureData = TemperatureSettings(
                temperature = Temperature(
                    celsius,
                    cavityDetails.targetTemperatureF ?: UnitConverter.celsiusToFahrenheit(celsius)
                ),
                // The limits start at zero here and are filled in from capability data by
                // updateCavity, as the boost maximum is.
                maxTemperature = Temperature(0.0, 0.0),
                minTemperature = Temperature(0.0, 0.0),
                defaultTemperature = null,
                temperatureStep = 0,
            )

            // An empty mode key means refrigerator only when the target matches the refrigerator default
            val cavityMode = if (modeKey != null) {
                // Worked case: with an empty key, a target equal to the refrigerator default
                // Celsius gives MODE_REFRIGERATOR, while a null target or any other value gives
                // MODE_FREEZER.
                if (modeKey.isEmpty()) {
                    val refrigeratorTemperature = CavityMode.MODE_REFRIGERATOR.defaultTemperature
                    if (targetTemperatureC == null || targetTemperatureC != refrigeratorTemperature.celsius) {
                        CavityMode.MODE_FREEZER
                    } else {
                        CavityMode.MODE_REFRIGERATOR
                    }
                } else {
                    // A non-empty key is resolved only by CavityMode.parse.
                    CavityMode.parse(modeKey)
                }
            } else {
                // A null mode key leaves convertibleState null.
                null
            }

            // The door counts as open only for the exact string "OPEN", each alarm flag is set
            // when any alert carries its code, and a null alerts list gives false.
            return FridgeCavity(
                cavityState = state,
                boostModeState = boostState,
                boostModeTimeToEnd = boostMax,
                boostModeTimeToEndSwift = boostMaxSeconds,
                boostModeTimeMax = boostTimeMax,
                boostModeTimeMaxSwift = boostTimeMaxSeconds,
                temperatureData = temperatureData,
                isDoorOpen = cavityDetails.doorState == "OPEN",
                isDoorAlarmActive = cavityDetails.alerts?.any { it.code == "DOOR_ALARM" } ?: false,
                isTemperatureHigh = cavityDetails.alerts?.any { it.code == "TEMPERATURE_ALARM" } ?: false,
                convertibleState = cavityMode
            )
        }

        /**
         * Returns the selected preset and the list of options to show. Freestanding multidoor
         * appliances use FridgeCavityPreset, product code "APACMEA" uses FallbackDrawerPreset and
         * all others use DrawerPreset. The selection is null when no preset value equals
         * targetModeValue.
         */
        @JvmStatic
        fun modeOptions(
            calneTec: CalneTec?,
            targetModeValue: Double?,
            cavityIndex: Int?
        ): Pair<Enum<*>?, List<Enum<*>>> {
            val isCavity = cavityIndex != null
            val selected: Enum<*>?
            var modes: List<Enum<*>>
            // Cavity index 2 always selects the freezer preset; without a cavity index the first preset is left out
            if (calneTec.isFreestandingMultidoor()) {
                selected = if (cavityIndex != 2) {
                    // Matching uses exact Double equality, so a target of 3.0 selects only a
                    // preset whose value is exactly 3.0.
                    FridgeCavityPreset.values().firstOrNull { it.value == targetModeValue }
                } else {
                    FridgeCavityPreset.Freezer
                }
                modes = FridgeCavityPreset.values().asList()
                if (!isCavity) {
                    // drop(1) removes the first enum entry in declaration order.
                    modes = modes.drop(1)
                }
            } else if (calneTec?.productCode == "APACMEA") {
                selected = if (cavityIndex != 2) {
                    // This family resolves its selection through fromValue instead of a search
                    // over values.
                    FallbackDrawerPreset.fromValue(targetModeValue)
                } else {
                    FallbackDrawerPreset.Freezer
                }
                modes = FallbackDrawerPreset.values().asList()
                if (!isCavity) {
                    modes = modes.drop(1)
                }
            } else {
                selected = if (cavityIndex != 2) {
                    DrawerPreset.values().firstOrNull { it.value == targetModeValue }
                } else {
                    DrawerPreset.Freezer
                }
                modes = DrawerPreset.values().asList()
                if (!isCavity) {
                    modes = modes.drop(1)
                }
            }
            return Pair(selected, modes)
        }

        @JvmStatic
        fun updateCavity(
            fridgeCavity: FridgeCavity,
            targetSettings: CalneTec?,
            isCavityIndex: Boolean,
            capabilityData: ArrayList<ProgrammedSetting>,
            unitConverter: UnitConverter
        ): FridgeCavity {
            // The same boost duration is stored both as a Duration and as whole seconds.
            val boostTime = getDurationForMode(capabilityData, targetSettings, isCavityIndex)
            val boostMaxSeconds = getDurationForMode(capabilityData, targetSettings, isCavityIndex)
                .toLong(DurationUnit.SECONDS)

            // True selects the freezer capabilities and false the chill ones, taking the first
            // entry of the matching type; a missing entry leaves its limits at zero through
            // orZero.
            val celsiusCapability = if (isCavityIndex) {
                capabilityData.firstOrNull { it is FreezerCavityTemperatureC }
            } else {
                capabilityData.firstOrNull { it is ChillCavityTemperatureC }
            }
            val fahrenheitCapability = if (isCavityIndex) {
                capabilityData.firstOrNull { it is FreezerCavityTemperatureF }
            } else {
                capabilityData.firstOrNull { it is ChillCavityTemperatureF }
            }

            // Freestanding fridges and wine coolers get a fixed maximum of -16 °C, with Fahrenheit
            // converted from it, and ignore the capability maximum.
            var maxValue = if (targetSettings.isFreestandingFridgeOrWineCooler()) {
                Temperature(-16.0, UnitConverter.celsiusToFahrenheit(-16.0))
            } else {
                Temperature(
                    celsiusCapability?.maxValue.orZero().toDouble(),
                    fahrenheitCapability?.maxValue.orZero().toDouble()
                )
            }

            val temperatureData = fridgeCavity.temperatureData
            // Only for the chill side: a built-in bottom freezer whose current Celsius value falls
            // in a range that findRange returns as a TemperatureSetting gets
            // TemperatureLimits.defaultValue as its maximum, which overrides both earlier cases.
            if (!isCavityIndex) {
                val isBottomFreezer = targetSettings.isBuiltInBottomFreezer()
                // The range lookup reads the temperature already stored on the cavity, so that
                // value must be set before this call, as toCavity does.
                val foundRange = findRange(capabilityData, temperatureData.temperature.celsius).first
                if (isBottomFreezer && foundRange is TemperatureSetting) {
                    val limit = TemperatureLimits.defaultValue
                    maxValue = Temperature(limit.celsius, limit.fahrenheit)
                }
            }

            // copy keeps every other field, including the current temperature and the door and
            // alarm states; the step is built from the Celsius and Fahrenheit step values and
            // reduced to an Int by toIntValue.
            return fridgeCavity.copy(
                boostModeTimeMax = boostTime,
                boostModeTimeMaxSwift = boostMaxSeconds,
                temperatureData = temperatureData.copy(
                    maxTemperature = maxValue,
                    minTemperature = Temperature(
                        celsiusCapability?.minValue.orZero().toDouble(),
                        fahrenheitCapability?.minValue.orZero().toDouble()
                    ),
                    defaultTemperature = Temperature(
                        celsiusCapability?.defaultValue.orZero().toDouble(),
                        fahrenheitCapability?.defaultValue.orZero().toDouble()
                    ),
                    temperatureStep = Temperature(
                        celsiusCapability?.stepValue.orZero().toDouble(),
                        fahrenheitCapability?.stepValue.orZero().toDouble()
                    ).toIntValue()
                )
            )
        }

        @JvmStatic
        fun toEntity(placeItem: PlaceItem): PlaceEntity {
            // Every entity is written with the Place feature type, whatever the item holds.
            val type = FeatureType.Place.value
            val coordinates = placeItem.coordinates
            // Missing coordinates become 0.0 for longitude and latitude, and missing name and
            // description become empty strings.
            val geometry = Geometry(
                placeItem.type.stringValue,
                listOf(coordinates?.longitude ?: 0.0, coordinates?.latitude ?: 0.0)
            )
            // A null placeId is stored as an empty string, while userId is copied unchanged.
            val properties = Properties2(
                placeId = placeItem.placeId ?: "",
                userId = placeItem.userId,
                name = coordinates?.name ?: "",
                description = coordinates?.description ?: ""
            )
            return PlaceEntity(type, geometry, properties)
        }

        @JvmStatic
        fun applyWebSocketUpdate(
            currentCavity: FridgeCavity?,
            webSocketValue: String
        ): FridgeCavity? {
            // Decoding runs before the null check, so malformed JSON, or unknown keys under the
            // default Json settings, throws even when no current cavity exists.
            val decodedMessage = Json.decodeFromString(CavityDetails.serializer(), webSocketValue)
            // Each unit takes the message value first, then the current cavity's value, then 0.0.
            val newTempC = (decodedMessage.targetTemperatureC
                ?: currentCavity?.temperatureData?.temperature?.celsius).orZero()
            val newTempF = (decodedMessage.targetTemperatureF
                ?: currentCavity?.temperatureData?.temperature?.fahrenheit).orZero()

            var updatedCavity: FridgeCavity? = null
            // With no current cavity the message is dropped and null is returned.
            if (currentCavity != null) {
                // Each field takes the message value when present and otherwise keeps the current
                // one; a message holding only doorState "CLOSED" sets isDoorOpen to false and
                // leaves the rest unchanged.
                val newState = decodedMessage.applianceState?.let { MelroZa.parse(it) }
                    ?: currentCavity.cavityState
                val newBoostState = decodedMessage.fastModeState?.let { PowerState.parse(it) }
                    ?: currentCavity.boostModeState
                val fastModeTimeToEnd = decodedMessage.fastModeTimeToEnd
                val newFastMode = if (fastModeTimeToEnd != null) {
                    fastModeTimeToEnd.toDuration(DurationUnit.SECONDS)
                } else {
                    currentCavity.boostModeTimeToEnd
                }
                val newFastModeSeconds = if (fastModeTimeToEnd != null) {
                    fastModeTimeToEnd.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.SECONDS)
                } else {
                    currentCavity.boostModeTimeToEndSwift
                }
                val newIsDoorOpen = decodedMessage.doorState?.let { it == "OPEN" } ?: currentCavity.isDoorOpen
                val alerts = decodedMessage.alerts
                // A non-null alerts list replaces both alarm flags, so an empty list clears them,
                // while a null list keeps them as they were.
                val newIsDoorAlarmActive = alerts?.any { it.code == "DOOR_ALARM" } ?: currentCavity.isDoorAlarmActive
                val newIsTemperatureHigh = alerts?.any { it.code == "TEMPERATURE_ALARM" }
                    ?: currentCavity.isTemperatureHigh

                // Only the current temperature is replaced inside temperatureData, so the limits,
                // default and step set by updateCavity survive the update.
                updatedCavity = currentCavity.copy(
                    cavityState = newState,
                    boostModeState = newBoostState,
                    boostModeTimeToEnd = newFastMode,
                    boostModeTimeToEndSwift = newFastModeSeconds,
                    temperatureData = currentCavity.temperatureData.copy(
                        temperature = Temperature(newTempC, newTempF)
                    ),
                    isDoorOpen = newIsDoorOpen,
                    isDoorAlarmActive = newIsDoorAlarmActive,
                    isTemperatureHigh = newIsTemperatureHigh
                )
            }
            return updatedCavity
        }

        /**
         * Decodes the same CavityDetails payload and returns program?.programDuration, which is
         * null when the message has no program; decoding errors are passed on to the caller.
         */
        @JvmStatic
        fun parseErrorCode(webSocketValue: String): Int? =
            Json.decodeFromString(CavityDetails.serializer(), webSocketValue).program?.programDuration
    }
}
