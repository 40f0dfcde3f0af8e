/*
 * Turns appliance components and options into UI items: it gathers variable names from template
 * node trees, maps components to option items by value type, and builds dryness selection cards
 * for the quick-select and humidity-target options. Both card builders follow one path: find the
 * matching option in itemsAll, clear the values of its option entries, copy the given item's value
 * and availability onto it, then derive texts, a level index and one card per option id through
 * MelroZaModel lookups. Their change callbacks hand the prepared option to
 * toggleDrynessAndQuickSelect. The remaining helpers test whether an option is selected and mark
 * selected CTAs in an existing list.
 */
package app.ui11

import template.CallNode
import template.GroupNode
import template.NestedNode
import template.SequenceNode
import template.TemplateNode
import template.TextNode
import template.VariableNode
import app.internal.MelroZaModel
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text
import capability.ApplianceCode
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem
import app.tracking.DrynessLevelUtil
import app.internal.stringResources
import app.screens2.DrynessMapper.getDrynessCareIcon
import app.screens2.DrynessMapper.getDrynessTitleKey
import core.TextResolver

// Walks the node tree and gathers every variable name it references
fun collectVariables(variables: MutableSet<String>, node: TemplateNode) {
    // The caller's set is filled in place and absorbs repeated names; TextNode and any unlisted
    // node type add nothing.
    when (node) {
        is VariableNode -> variables.add(node.name)
        is SequenceNode -> node.nodes.forEach { collectVariables(variables, it) }
        is TextNode -> Unit
        is GroupNode -> collectVariables(variables, node.child)
        is CallNode -> {
            // The target is visited before the arguments, so for a call f(x, y) names come from f,
            // then x, then y.
            collectVariables(variables, node.target)
            node.arguments.forEach { collectVariables(variables, it) }
        }

        is NestedNode -> collectVariables(variables, node.content)
        else -> Unit
    }
}

/**
 * Only three value types produce an item: OptionsSelector becomes ApplianceOption, BooleanValue
 * becomes PlainItem and StepRangeInteger becomes ApplianceSelectOption; all other types and a null
 * value are dropped, and input order is kept.
 */
fun List<EcpApplianceComponent>.toItems(): ArrayList<ApplianceOption2> = mapNotNullTo(ArrayList()) {
    when (it.value) {
        is ChoiceValue -> null
        is Text -> null
        is ArrayValue<*> -> null
        is StepRangeDouble -> null
        is StepRangeUInteger -> null
        is OptionsSelector -> ApplianceOption(it)
        is BooleanValue -> PlainItem(it)
        is StepRangeInteger -> ApplianceSelectOption(component = it)
        null -> null
    }
}

// Only enabled components are kept; boolean ones must also be read-write or switched on
fun List<EcpApplianceComponent>.filterItems(): ArrayList<ApplianceOption2> {
    // For example, an enabled read-only BooleanValue that is off is dropped, while an enabled
    // read-only StepRangeInteger is kept because the boolean test does not apply to it.
    return filter {
        (it.value !is BooleanValue || it.isReadWrite || (it.value as? BooleanValue)?.value as Boolean) && it.isEnabled
    }.toItems()
}

/**
 * Splits on underscores, lowercases the first word and uppercases only the first character of
 * later words: "cupboard_dry" gives "cupboardDry", "IRON_DRY" gives "ironDRY", and text without
 * underscores is just lowercased.
 */
private fun String.toCamelCase(): String {
    val words = split('_')
    val camelCase = words.mapIndexed { index, word ->
        when (index) {
            0 -> word.lowercase()
            else -> word.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
        }
    }
    return camelCase.joinToString("")
}

/**
 * Returns null when no quick-select ApplianceOption is found, and also when the copied value
 * equals ProgramType.UNDEFINED's id.
 */
fun buildQuickSelectItem(
    item: ApplianceOption,
    resources: MelroZaModel,
    itemsAll: List<ApplianceOption2>
): DrynessSelectionCta? {
    // The first option with the quick-select id wins; if that match is not an ApplianceOption the
    // chain ends in null.
    val quickSelectItem = itemsAll.filterIsInstance<ApplianceOption2>()
        .firstOrNull { it.property.id == OptionKey.QuickSelect.entity }
        ?.let { it as? ApplianceOption }
        ?.withOptions({ copy(value = null) }, false)
        ?.let { if (item.isAvailable()) it.withValue(item.value).enabled(true) else it.withValue(item.value).disabled() }

    // Taken from the copy after item's value was applied, so it really tests item.value.
    val isHomeMade = quickSelectItem?.value == ProgramType.UNDEFINED.id

    // The takeUnless after this expression covers both branches, so a home-made value yields null
    // even when the option exists.
    return if (quickSelectItem != null) {
        // The navigation title comes from item's own property looked up under QuickSelect, not
        // from the quick-select option.
        val optionValueStatus = resources.getOptionValue(
            key = item.property,
            optionKeyToFind = OptionKey.QuickSelect
        )

        // All three per-option lists are mapped from the same options in order, so index i in each
        // refers to the same option id.
        val programTextList = quickSelectItem.options.map { optionId ->
            resources.getOptionValue(key = ApplianceCode(optionId), optionKeyToFind = OptionKey.None)
        }

        val programNameList = quickSelectItem.options.map { optionId ->
            val type = ProgramType.fromId(optionId)
            when {
                // A steam option's label depends on the whole option set: if the options also
                // contain all of NORMAL_UC3, INTENSIVE_UC3 and LIGHT_UC3 it uses
                // Program_Care_Vapour, otherwise Program_Care_SteamRefresh.
                type == ProgramType.STEAM -> {
                    val listType = quickSelectItem.options.map { ProgramType.fromId(it) }

                    when {
                        listType.containsAll(
                            listOf(
                                ProgramType.NORMAL_UC3,
                                ProgramType.INTENSIVE_UC3,
                                ProgramType.LIGHT_UC3
                            )
                        ) -> {
                            resources.stringResources.translate(key = "Program_Care_Vapour")
                        }

                        else -> {
                            resources.stringResources.translate(key = "Program_Care_SteamRefresh")
                        }
                    }
                }

                else -> {
                    // Every non-steam option uses the value from its own lookup, the same lookup
                    // programTextList makes.
                    val optionValueStatus2 = resources.getOptionValue(
                        key = ApplianceCode(optionId),
                        optionKeyToFind = OptionKey.None
                    )
                    optionValueStatus2.value
                }
            }
        }

        val infoTextList = programTextList.map { it.infoText }

        val drynessLevel = DrynessLevelUtil.findLevelIndex(
            quickSelectItem.options,
            quickSelectItem.value
        )

        val drynessIcon = quickSelectItem.options.mapIndexed { index, optionId ->
            val optionValueStatus = resources.getOptionValue(
                key = ApplianceCode(optionId),
                optionKeyToFind = OptionKey.None
            )
            // The name list has one entry per option, so the empty fallback only guards the index.
            val programTitle = programNameList.getOrNull(index) ?: ""
            // A card is selected only when the item's current value is this option and the item is
            // available, so a disabled item shows none selected.
            val selected = item.value == optionId && item.isAvailable()

            // The icon key is the looked-up name in camel case, for example a name "Extra_Dry"
            // gives "extraDry".
            composeCard(
                titel = optionValueStatus.name,
                description = programTitle,
                icon = optionValueStatus.name.toCamelCase(),
                isSelected = selected
            )
        }

        // At build time the main level is unselected and drynessLevelSelected is -1;
        // applyDrynessSelection can later set the main level. Selected-option changes are ignored.
        DrynessSelectionCta(
            selectedOptionNavigationTitle = optionValueStatus.value,
            title = "",
            mainDrynessLevel = (drynessLevel),
            isMainDrynessLevelSelected = false,
            drynessOptionItems = (drynessIcon),
            selectedOption = quickSelectItem,
            onSelectedOptionChanged = {},
            onDrynessOptionChanged = { title, type, value ->
                toggleDrynessAndQuickSelect(
                    mainTitle = title,
                    value = value,
                    drynessType = type,
                    quickSelectItem = quickSelectItem
                )
            },
            drynessLevelSelected = -1,
            description = programNameList,
            descriptionInfoText = infoTextList
        )
    } else {
        null
    }.takeUnless { isHomeMade }
}

/**
 * Follows buildQuickSelectItem's path for the humidity-target option, with these differences: the
 * copy gets an empty property code, card titles and descriptions come from the care type of each
 * option id instead of a lookup, there is no home-made check, selectedOption is item itself rather
 * than the prepared copy, and the navigation title is empty.
 */
fun buildHumidityItem(
    item: ApplianceOption,
    resources: MelroZaModel,
    itemsAll: List<ApplianceOption2>
): DrynessSelectionCta? {
    val quickSelectItem = itemsAll.filterIsInstance<ApplianceOption2>()
        .firstOrNull { it.property.id == OptionKey.HumidityTarget.entity }
        ?.let { it as? ApplianceOption }
        ?.withOptions({ copy(value = null) }, false)
        ?.let { it.withValue(item.value).updated { copy(property = ApplianceCode("")) } }
        ?.let { if (item.isAvailable()) it.enabled(true) else it.disabled() }

    return if (quickSelectItem != null) {
        val programTextList = quickSelectItem.options.map { optionId ->
            resources.getOptionValue(key = ApplianceCode(optionId), optionKeyToFind = OptionKey.None)
        }

        val infoTextList = programTextList.map { it.infoText }

        val drynessLevel = DrynessLevelUtil.findLevelIndex(
            quickSelectItem.options,
            quickSelectItem.value
        )

        // The card title is the care icon name and its icon key is that name in camel case.
        val drynessIcon = quickSelectItem.options.mapIndexed { index, optionId ->
            val careType = CareType.fromId(optionId)
            val icon = getDrynessCareIcon(careType)
            val programTitle =
                TextResolver.resolve(getDrynessTitleKey(careType))
            val selected = item.value == optionId && item.isAvailable()

            composeCard(
                titel = icon,
                description = programTitle,
                icon = icon.toCamelCase(),
                isSelected = selected
            )
        }

        // Descriptions are the lookup values per option and info texts the matching infoText
        // entries, in option order.
        DrynessSelectionCta(
            title = "",
            mainDrynessLevel = (drynessLevel),
            description = programTextList.map { it.value },
            descriptionInfoText = infoTextList,
            drynessOptionItems = (drynessIcon),
            isMainDrynessLevelSelected = false,
            drynessLevelSelected = -1,
            selectedOption = item,
            selectedOptionNavigationTitle = "",
            onDrynessOptionChanged = { title, type, value ->
                toggleDrynessAndQuickSelect(
                    mainTitle = title,
                    value = value,
                    drynessType = type,
                    quickSelectItem = quickSelectItem
                )
            },
            onSelectedOptionChanged = {}
        )
    } else {
        null
    }
}

/**
 * For ApplianceOption, options ["a", "b"] with value "b" match index 1, while index 2 is out of
 * range and gives false; for ApplianceSelectOption the element at index is compared the same way,
 * and every other type gives false.
 */
fun ApplianceOption2.matchesIndex(index: Int): Boolean = when (this) {
    is ApplianceOption -> {
        val optionId = options.getOrNull(index) ?: return false
        value == optionId
    }

    is ApplianceSelectOption -> options.withIndex()
        .firstOrNull { it.index == index }
        ?.let { value == it.value } == true

    else -> false
}

/**
 * True only when item is the key of the option at selectedIndex and that option is not disabled,
 * plus, when a group is given, some DrynessSelectionCta in the list has exactly that set of
 * titles. Only the first option with the key counts and a missing key gives false; for keys [A, B,
 * C] with selectedIndex 1, item B and no group, the result is true if B is enabled.
 */
fun isSelectedOption(
    selectionState: OptionSelectionState,
    selectedCtaList: ArrayList<CtaItem>,
    item: String,
    uniqueOptionsGroup: Set<String>?
): Boolean = selectionState.options.indexOfFirst { it.key == item }.let {
    it != -1 && it == selectionState.selectedIndex && !selectionState.options[it].isOptionDisabled &&
        (uniqueOptionsGroup == null ||
            selectedCtaList.any { cta -> cta is DrynessSelectionCta && cta.optionTitles.toSet() == uniqueOptionsGroup })
}

/**
 * Returns a new list of the same length and order: selectable CTAs whose subtitle equals item are
 * copied as selected, and dryness CTAs whose titles form exactly the three translated
 * dryness-level titles are copied with the main level selected. Titles are compared as sets, so
 * their order and repeats do not matter, and all other CTAs pass through unchanged.
 */
fun MelroZaModel.applyDrynessSelection(
    selectedCtaList: List<CtaItem>,
    item: String
): ArrayList<CtaItem> {
    // get all dryness leve title
    val uniqueOptionsGroup = arrayOf(
        stringResources.translate(key = "DrynessLevel_IronDry"),
        stringResources.translate(key = "DrynessLevel_CupboardDry"),
        stringResources.translate(key = "DrynessLevel_ExtraDry")
    ).toSet()

    return selectedCtaList.mapTo(ArrayList()) { cta ->
        when {
            cta is SelectableCta && cta.subtitle == item -> cta.copy(
                isSelected = true
            )

            cta is DrynessSelectionCta && cta.optionTitles.toSet() == uniqueOptionsGroup -> cta.copy(
                isMainDrynessLevelSelected = true
            )

            else -> cta
        }
    }
}
