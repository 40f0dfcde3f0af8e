package app.ui.cards.config

import app.ui.choice.ChoiceItems
import app.slider.SliderRange

/**
 * The choice part of an option card: its [items] (none shows no choices), whether they can be
 * picked ([enabled]), the chosen id, what picking one does, the choices' [labels] and
 * [descriptions] by id, and the number of [columns] they are laid out in.
 */
class ChoiceSection(
    val items: ChoiceItems?,
    val enabled: Boolean,
    val selectedId: String,
    val onSelect: (String) -> Unit,
    val labels: Map<String, String>,
    val descriptions: Map<String, String>,
    val columns: Int,
)

/** The slider part of an option card: its [range], whether it can be moved, whether a change is on its way, the step [labels]. */
class SliderSection(
    val range: SliderRange,
    val enabled: Boolean,
    val isLoading: Boolean,
    val labels: List<String> = emptyList(),
    val onValueChange: (Float) -> Unit,
)

/** The switch in an option card's header: on when [checked], busy while [isLoading]. */
class ToggleHeader(
    val checked: Boolean,
    val isLoading: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
