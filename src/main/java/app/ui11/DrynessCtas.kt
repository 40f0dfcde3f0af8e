package app.ui11

import options.ApplianceOption

// The call-to-action cards of a dryer's program screen: plain selectable cards and the dryness
// selection card, with its option cards.

/** A call-to-action card of the program screen. */
interface CtaItem

/** A card that can be picked: its [subtitle] names what it picks; [isSelected] while it is picked. */
data class SelectableCta(
    val title: String? = null,
    val subtitle: String? = null,
    val isSelected: Boolean = false,
) : CtaItem

/** One dryness option of the dryness card: its [title], [description] and [icon] name; [isSelected] while picked. */
data class DrynessOptionCard(
    val title: String,
    val description: String,
    val icon: String,
    val isSelected: Boolean,
)

/** The dryness option card named [titel] (the option's name), with [description] and [icon]. */
fun composeCard(titel: String, description: String, icon: String, isSelected: Boolean): DrynessOptionCard =
    DrynessOptionCard(titel, description, icon, isSelected)

/**
 * The dryness selection card: the program's dryness levels ([drynessOptionItems], the
 * [mainDrynessLevel] among them) for the [selectedOption]; [onDrynessOptionChanged] hears a picked
 * level (its title, type and value).
 */
data class DrynessSelectionCta(
    val selectedOptionNavigationTitle: String? = null,
    val title: String = "",
    val mainDrynessLevel: Int = -1,
    val isMainDrynessLevelSelected: Boolean = false,
    val drynessOptionItems: List<DrynessOptionCard> = emptyList(),
    val selectedOption: ApplianceOption? = null,
    val onSelectedOptionChanged: (Any?) -> Unit = {},
    val onDrynessOptionChanged: (String, Any?, Any?) -> Unit = { _, _, _ -> },
    val drynessLevelSelected: Int = -1,
    val description: List<Any?> = emptyList(),
    val descriptionInfoText: List<Any?> = emptyList(),
) : CtaItem {
    /** The titles of the dryness options. */
    val optionTitles: List<String> get() = drynessOptionItems.map { it.title }
}

/** One option of a selection: its [key], and whether it cannot be picked now. */
data class SelectionOption(val key: String, val isOptionDisabled: Boolean = false)

/** A selection among [options], the one at [selectedIndex] picked. */
data class OptionSelectionState(val options: List<SelectionOption> = emptyList(), val selectedIndex: Int = -1)
