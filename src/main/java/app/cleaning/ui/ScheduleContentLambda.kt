/*
 * Holds two unrelated behaviors in one function object, chosen by kind. Kind 0 adds the maps item
 * to a LazyListScope and returns Unit. Kind 1 builds a PresetUiState for a schedule preset and
 * returns that state. The generic fields hold different types depending on the kind, and the two
 * public constructors fix both the kind and what each field holds.
 */
package app.cleaning.ui

import app.api.Keys
import dispatch.ActionDispatcher
import localization.Localization
import localization.Localizer
import location.LocationAction
import model.RobotState
import plaintext.PlainTexts
import presets.PresetType
import presets.SchedulePreset
import presetui.PresetTexts
import presetui.PresetUiState
import schedule.ScheduleViewModel
import app.text.TextKeys

/**
 * For kind 0 the fields hold maps, localizer, robot, isRefreshing, isLoading, dispatcher and
 * navigator, in that order. For kind 1 they hold viewModel, preset, type, isEnabled,
 * locationDisabled, locationAction and locationName.
 */
class ScheduleContentLambda private constructor(
    val kind: Int,
    val source: Any?,
    val context: Any?,
    val target: Any?,
    val enabled: Boolean,
    val alternate: Boolean,
    val handler: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    constructor(
        viewModel: ScheduleViewModel,
        preset: SchedulePreset,
        type: PresetType,
        isEnabled: Boolean,
        locationDisabled: Boolean,
        locationAction: LocationAction,
        locationName: String
    ) : this(1, viewModel, preset, type, isEnabled, locationDisabled, locationAction, locationName)

    /**
     * The parameter order differs from the field order: isRefreshing goes to enabled, isLoading to
     * alternate, and the dispatcher and navigator go to the last two fields.
     */
    constructor(
        isRefreshing: Boolean,
        maps: List<*>,
        localizer: Localizer,
        robot: RobotState,
        dispatcher: ActionDispatcher,
        navigator: androidx.navigation.NavController,
        isLoading: Boolean
    ) : this(0, maps, localizer, robot, isRefreshing, isLoading, dispatcher, navigator)

    override fun invoke(o: Any?): Any? {
        // Only kind 0 selects the list branch. Any other kind, including the 1 set by the preset
        // constructor, builds preset state.
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a LazyListScope, otherwise the cast throws.
                val scope = o as androidx.compose.foundation.lazy.LazyListScope
                val maps = source as List<*>
                val localizer = context as Localizer
                val robot = target as RobotState
                val dispatcher = handler as ActionDispatcher
                val navigator = extra as androidx.navigation.NavController
                // enabled becomes the item's isRefreshing and alternate its isLoading, matching
                // the constructor that set them.
                val item = MapsListItem(enabled, maps, localizer, robot, dispatcher, navigator, alternate)
                // Adds exactly one item to the list, whose content is the keyed composable
                // wrapping the MapsListItem.
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(1989553511, true, item) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                return Unit
            }
            else -> {
                val viewModel = source as ScheduleViewModel
                val texts = viewModel.presetTexts
                val preset = context as SchedulePreset
                val type = target as PresetType
                // Starts from a state with empty texts and false flags, which the copies below
                // fill in.
                val blank = PresetUiState(
                    null, null, "", "", "", "", "", emptyList(), "", false, false, false, "", "", false,
                    "", null, null, ""
                )
                // Only the cheapest-energy type gets its own title. Every other type falls back to
                // the wake-up title.
                val titleKey = when (type) {
                    PresetType.START_WHEN_ENERGY_IS_CHEAPEST -> TextKeys.of("Preset_Cheapest_Title")
                    else -> TextKeys.of("Preset_WakeUp_Title")
                }
                val title = Localization.text(titleKey)
                val subtitle = Localization.text(PresetTexts.subtitleKey(type))
                val description = texts.localizer.getString(Keys.keyOf("Schedule_Preset_Desc"))
                val timeKey = when (type) {
                    // The cheapest-energy type has no time key, so null is passed to
                    // Localization.text for it.
                    PresetType.START_WHEN_ENERGY_IS_CHEAPEST -> null
                    else -> TextKeys.of("Wakeup_Time")
                }
                val timeLabel = Localization.text(timeKey)
                val startTime = preset.startTime
                // A preset with a start time shows that time formatted. Without one, it shows the
                // generic on status text.
                val status = if (startTime != null) {
                    texts.formatTime(startTime)
                } else {
                    texts.localizer.getString(Keys.keyOf("General_Status_On"))
                }
                // For example, the cheapest-energy type gets two info lines, and any other type
                // gets one.
                val infoKeys = when (type) {
                    PresetType.START_WHEN_ENERGY_IS_CHEAPEST ->
                        listOf(TextKeys.of("Cost_Info"), TextKeys.of("Preset_Cost_Long"))
                    else -> listOf(TextKeys.of("Schedule_WakeUp_Info"))
                }
                val infoLines = infoKeys.map { Localization.text(it) }
                val saveLabel = texts.localizer.getString(Keys.keyOf("Save_Button"))
                val isCheapest = type == PresetType.START_WHEN_ENERGY_IS_CHEAPEST
                val withTexts = blank.copy(
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    timeLabel = timeLabel,
                    status = status,
                    infoLines = infoLines,
                    saveLabel = saveLabel,
                    isEnabled = enabled,
                    isCheapest = isCheapest
                )
                // preset and originalPreset both start as the same preset.
                var state = withTexts.copy(preset = preset, originalPreset = preset)
                // Only the cheapest-energy preset depends on the user's location.
                if (withTexts.isCheapest) {
                    val localizer = viewModel.localizer
                    // alternate holds locationDisabled here. When it is true, the same
                    // LocationAction is used as both the action handler and the dismiss handler.
                    state = if (alternate) {
                        val message = localizer.getString(Keys.keyOf("Schedule_Location_Disabled"))
                        val button = Localization.text(TextKeys.of("ShareLocation_Button"))
                        val header = Localization.text(TextKeys.of("Location_Header"))
                        val action = handler as LocationAction
                        state.copy(
                            locationMessage = message,
                            locationButton = button,
                            locationHeader = header,
                            onLocationAction = action,
                            onLocationDismiss = action
                        )
                    } else {
                        // extra must hold the location name String here, or the cast throws.
                        state.copy(
                            locationHeader = localizer.getString(Keys.keyOf("Location_Header")),
                            locationDescription = Localization.text(PlainTexts.of(extra as String))
                        )
                    }
                }
                // Non-cheapest presets return without any location fields set.
                return state
            }
        }
    }
}
