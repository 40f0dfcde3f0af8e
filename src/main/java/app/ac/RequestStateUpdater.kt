/*
 * Holds a full set of dehumidifier setting values and, when invoked as a state transformer, writes
 * them onto a WellbeingDehumidifier through copy. The status details and map state come from the
 * captured appliance rather than from the constructor arguments. The PM2.5-approximate flag is
 * recomputed from the instruction through stateChange's adapter. Fields not named in the copy keep
 * the incoming state's values.
 */
package app.ac

import app.appliance.model.Appliance
import wellbeing.ColorSetting
import kotlinx.datetime.LocalDateTime as DateTimeValue
import wellbeing.DisplayState
import wellbeing.Instruction
import wellbeing.ModeSetting
import wellbeing.OptionsSetting
import wellbeing.RangeSetting
import wellbeing.TextValue
import wellbeing.ToggleSetting
import wellbeing.WellbeingDehumidifier

/**
 * Applies the captured settings to a wellbeing dehumidifier state.
 */
class RequestStateUpdater(
    val appliance: Appliance,
    val stateChange: ApplianceStateChange,
    val instruction: Instruction,
    val pending: List<Any?>,
    val anchor: ToggleSetting,
    val labels: List<Any?>,
    val marker: ToggleSetting,
    val window: RangeSetting,
    val cursor: ToggleSetting,
    val history: List<Any?>,
    val layout: DisplayState,
    val focus: ToggleSetting,
    val title: DateTimeValue,
    val subtitle: DateTimeValue,
    val limit: Int,
    val sortKey: ToggleSetting,
    val header: DateTimeValue,
    val footer: DateTimeValue,
    val selection: ToggleSetting,
    val startPoint: TextValue,
    val endPoint: TextValue,
    val tags: List<Any?>,
    val badge: ToggleSetting,
    val caption: DateTimeValue,
    val hint: ToggleSetting,
    val note: DateTimeValue,
    val colors: ColorSetting,
    val icon: ToggleSetting,
    val label: DateTimeValue,
    val frame: RangeSetting,
    val mode: ModeSetting,
    val options: OptionsSetting,
) : (Any) -> Any {

    /**
     * Both the incoming state and the captured appliance must be WellbeingDehumidifier instances;
     * otherwise a cast throws ClassCastException before anything is copied.
     */
    override fun invoke(state: Any): Any {
        val current = state as WellbeingDehumidifier
        val source = this.appliance as WellbeingDehumidifier
        // Derived from the captured instruction on each call, so the flag matches the instruction
        // written into the copy.
        val hasPm25Approximate = stateChange.airDimensionAdapter.hasPm25Approximate(instruction)
        val mapState = source.mapState
        return current.copy(
            pending = pending,
            anchor = anchor,
            labels = labels,
            marker = marker,
            window = window,
            cursor = cursor,
            history = history,
            layout = layout,
            focus = focus,
            title = title,
            subtitle = subtitle,
            instruction = instruction,
            limit = limit,
            sortKey = sortKey,
            header = header,
            footer = footer,
            selection = selection,
            startPoint = startPoint,
            endPoint = endPoint,
            tags = tags,
            badge = badge,
            caption = caption,
            statusDetails = source.statusDetails,
            hint = hint,
            note = note,
            colors = colors,
            icon = icon,
            label = label,
            frame = frame,
            mode = mode,
            options = options,
            hasPm25Approximate = hasPm25Approximate,
            mapState = mapState,
        )
    }
}
