/*
 * Bundles four grid-related callbacks behind one function type, selected by kind. Kind 0 writes a
 * sensor tile's accessibility description, and kind 1 fills a lazy grid with a full-width header
 * and one keyed row per menu option. Kind 2 returns an appliance copy with one program's usage
 * updated, and any other kind turns a slider position into a selection. The index field carries a
 * different number for each kind: the displayed sensor value, the header count, the stored
 * selection, or the currently selected position.
 */
package app.lambdas

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.connectivity2.LabelResolver
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ProgramKey
import app.appliance.model.ProgramUsages
import wellbeing.SensorType
import wellbeing.SensorValue
import app.card.CardColor as ValueState
import app.programs.ProgramSettings
import app.quality.QualityLevel
import app.connectivity2.ResourceStrings
import app.connectivity2.text
import app.ui.screens.HeaderContent
import app.ui.screens.ListItem
import app.ui10.MenuOption
import kotlin.math.roundToInt

class GridLambda(
    private val index: Int,
    private val kind: Int,
    private val data: Any?,
    private val value: Any?,
    private val source: Any?
) : (Any?) -> Any? {

    constructor(items: List<MenuOption>, strings: ResourceStrings, count: Int, onItemClick: (MenuOption) -> Unit) :
        this(count, 1, items, strings, onItemClick)

    constructor(presenter: LabelResolver, sensorValue: SensorValue, state: ValueState, displayValue: Int) :
        this(displayValue, 0, presenter, sensorValue, state)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Builds the spoken description of a sensor tile
                val receiver = p1 as SemanticsPropertyReceiver
                val presenter = data as LabelResolver
                val sensorValue = value as SensorValue
                val state = source as ValueState
                val type = sensorValue.type
                val strings = presenter.strings
                // For example, a non-temperature reading of 42 with a shown level becomes the type
                // label, the level label, then "42" and the unit label, joined by commas; a Dashed
                // state replaces the value part with the unavailable text.
                val valueText = if (state == ValueState.Dashed) {
                    strings.format(Keys.of("alttext_Unavailable"))
                } else if (type == SensorType.Temp) {
                    strings.format(Keys.of("Temp_DegreesOnly"), index.toString())
                } else {
                    index.toString() + " " + strings.text(sensorValue.unitLabel())
                }
                // Temperature never gets a level part, and neither do readings whose level is None
                // or Dashed.
                val showLevel = type != SensorType.Temp &&
                    sensorValue.level != QualityLevel.None &&
                    sensorValue.level != QualityLevel.Dashed
                val levelText = if (showLevel) strings.text(sensorValue.levelLabel) + ", " else ""
                receiver.contentDescription = strings.text(type.label()) + ", " + levelText + valueText
                Unit
            }
            1 -> {
                val scope = p1 as LazyGridScope
                val strings = value as ResourceStrings
                // The header spans maxLineSpan, so it fills a whole row whatever the column count.
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    HeaderContent(strings, index)
                }
                val entries = data as List<MenuOption>
                val onClick = source as (MenuOption) -> Unit
                // Rows are keyed by option id, which Compose requires to be unique within the
                // grid.
                scope.items(entries, key = { it.id }) { option ->
                    ListItem(option, onClick)
                }
                Unit
            }
            2 -> {
                // Increments the usage count of the selected program and stores its latest settings
                val appliance = p1 as Appliance
                var updated = appliance.copy()
                // When the program has no recorded usage, the plain copy is returned with its
                // usages untouched.
                val usage = appliance.usages.find(data as ProgramKey)
                if (usage != null) {
                    // The matched entry is taken out and an updated copy of it is added back, so
                    // the copy replaces it.
                    val others = updated.usages.entries - usage
                    // A missing count starts at 1; an existing count of 3 becomes 4.
                    val count = usage.count?.plus(1) ?: 1
                    val entries = others + usage.copy(
                        count = count,
                        selection = index,
                        settings = value as ProgramSettings,
                        name = source as String
                    )
                    updated = updated.copy(usages = ProgramUsages(entries))
                }
                updated
            }
            else -> {
                // Example: with three options and index 1, a position of 2.6 rounds to 3, is
                // clamped to 2 and reports the third option; a position that rounds to 1 returns
                // false without calling back.
                val position = (p1 as Float).roundToInt()
                val options = data as List<Any?>
                // Clamping covers only the upper end, and the options list must be non-empty for
                // lastIndex to give a usable position.
                val selected = position.coerceAtMost(options.lastIndex)
                val option = options[selected]
                if (selected != index && option != null) {
                    val onSelect = value as (Int, Any) -> Unit
                    // The reported index is looked up in the source list, which can differ from
                    // options; indexOf gives -1 if the option is not in it.
                    onSelect((source as List<*>).indexOf(option), option)
                    true
                } else {
                    false
                }
            }
        }
    }

}
