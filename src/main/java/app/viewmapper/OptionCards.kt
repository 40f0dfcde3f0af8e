package app.viewmapper

/** Whether an option card waits for its change to reach the appliance ([isLoading]). */
data class LoadingState(val isLoading: Boolean = false)

/** A choice of an option card drawn as an icon: the icon's name and whether it cannot be picked. */
data class IconChoice(val icon: String?, val isDisabled: Boolean = false)

/** An entry of a dropdown option card: its [label] and whether it cannot be picked. */
data class SelectionEntry(val label: String, val isDisabled: Boolean = false)

/**
 * A program of the options screen drawn as a clickable card: the setting [key] it changes, its
 * [title], [label] and [description], its [icon], whether it is the chosen one ([isSelected]) or
 * [isLocked], and its [loadingState].
 */
data class ProgramCard(
    val key: String,
    val title: String,
    val label: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val isSelected: Boolean = false,
    val isLocked: Boolean = false,
    val loadingState: LoadingState = LoadingState(),
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/** An on/off setting of the options screen: the setting [key], its [title] and [subtitle], whether it [isToggledOn]. */
data class ToggleCard(
    val key: String,
    val title: String,
    val subtitle: String? = null,
    val isToggledOn: Boolean = false,
    val loadingState: LoadingState = LoadingState(),
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/**
 * A setting with a set of choices (texts, or icons when [choices] is empty), optionally behind a
 * toggle ([hasToggle], [isToggledOn]): [labels] and [descriptions] of the choices by position,
 * the chosen one at [selectedId].
 */
data class CardOption(
    val key: String,
    val title: String,
    val subtitle: String? = null,
    val choices: List<String> = emptyList(),
    val iconChoices: List<IconChoice> = emptyList(),
    val labels: List<String> = emptyList(),
    val descriptions: List<String> = emptyList(),
    val selectedId: Int = 0,
    val hasToggle: Boolean = false,
    val isToggledOn: Boolean = false,
    val showDivider: Boolean = false,
    val loadingState: LoadingState = LoadingState(),
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/** A setting chosen on a slider from 1 to [max] ([value] now), with a label per step, optionally behind a toggle. */
data class SliderCard(
    val key: String,
    val title: String,
    val subtitle: String? = null,
    val showSubtitle: Boolean = false,
    val value: Float = 1f,
    val max: Float = 1f,
    val stepLabels: List<String> = emptyList(),
    val hasToggle: Boolean = false,
    val isToggledOn: Boolean = false,
    val loadingState: LoadingState = LoadingState(),
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/** A setting chosen from a dropdown: its [items], the chosen one at [selectedIndex]; [isReadOnly] when it cannot be changed. */
data class CardSelection(
    val key: String,
    val items: List<SelectionEntry>,
    @JvmField val selectedIndex: Int = 0,
    val isReadOnly: Boolean = false,
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/** Option cards shown side by side in one row. */
data class OptionCard(
    val options: List<CardModel>,
    val enabled: Boolean = true,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}
