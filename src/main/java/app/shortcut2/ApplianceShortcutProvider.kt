/*
 * Customizes shortcut labels, cards and editor view state for ApplianceModel appliances on top of
 * ShortcutItemMapper. Each override first narrows the appliance to ApplianceModel. If that fails,
 * it returns an empty label or the base class result unchanged. Otherwise it tests the
 * cycle-memory-only, program-list and without-list checks in that order, and the first match picks
 * the localized strings and icon tokens.
 */
package app.shortcut2

import app.api.keyOf
import localization.translate
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.solronix.mapping.ShortcutItemMapper
import componentvalue.OptionKey
import app.editor.EditorMode
import app.editor.ProgramTemplate
import app.editor.ShortcutUiModel
import app.editor.ShortcutUpdateUiModel
import app.favorite.Favorite
import app.ui11.hasShortcutProgramList
import app.ui11.hasShortcutWithoutList
import app.ui11.isCycleMemoryOnly

/**
 * slotMemory is handed to ShortcutItemMapper unchanged.
 */
internal class ApplianceShortcutProvider(slotMemory: Int) : ShortcutItemMapper(
    slotMemory
) {

    override fun shortcutLabel(
        appliance: Appliance?,
        shortcutSetting: ProgramTemplate
    ): String {
        val appliance = appliance as? ApplianceModel
        // A null or non-ApplianceModel appliance, or an option key with no case below, yields an
        // empty title.
        val title = appliance?.let {
            if (appliance.isCycleMemoryOnly()) {
                // Cycle-memory-only models label only CycleMemory1; CycleMemory2 and CycleMemory3
                // get an empty title.
                when (shortcutSetting.optionKey) {
                    OptionKey.CycleMemory1 -> translate(keyOf("Shortcut_Title"))
                    else -> ""
                }
            } else if (appliance.hasShortcutProgramList()) {
                when (shortcutSetting.optionKey) {
                    OptionKey.CycleMemory1 -> translate(keyOf("Favorite1_Title"))
                    OptionKey.CycleMemory2 -> translate(keyOf("Favorite2_Title"))
                    OptionKey.CycleMemory3 -> translate(keyOf("Favorite3_Title"))
                    else -> ""
                }
            } else {
                when (shortcutSetting.optionKey) {
                    OptionKey.CycleMemory1 -> translate(keyOf("MySpecial_Header"))
                    OptionKey.CycleMemory2 -> translate(keyOf("MyHome_Header"))
                    OptionKey.CycleMemory3 -> translate(keyOf("MySport_Header"))
                    else -> ""
                }
            }
        } ?: ""
        return title
    }

    override fun buildShortcutCard(appliance: Appliance?): ShortcutUpdateUiModel {
        val model = appliance as? ApplianceModel

        // A non-ApplianceModel input keeps the base card, including its icon.
        model ?: return super.buildShortcutCard(appliance)

        // Only program-list models get the heart icon; every other model gets iconAppShortCut.
        val icon = when {
            model.isCycleMemoryOnly() -> "iconAppShortCut"
            model.hasShortcutProgramList() -> "iconFavouriteHeart"
            model.hasShortcutWithoutList() -> "iconAppShortCut"
            else -> "iconAppShortCut"
        }
        return super.buildShortcutCard(appliance).copy(iconToken = icon)
    }

    override fun buildViewState(
        appliance: Appliance?,
        favorite: Favorite,
        viewMode: EditorMode
    ): ShortcutUiModel {
        // The base view state is built first so that its icon, alt text and description can serve
        // as fallbacks.
        val viewState = super.buildViewState(appliance, favorite, viewMode)

        val model = appliance as? ApplianceModel

        model ?: return viewState

        val icon: String? = when {
            model.isCycleMemoryOnly() -> "Indigo_ApplianceShortcut_LED"
            model.hasShortcutProgramList() -> "Indigo_ApplianceShortcut_TFT"
            model.hasShortcutWithoutList() -> "Ruby_ApplianceShortcut"
            else -> viewState.shortcutInfo.iconToken
        }

        // Only cycle-memory-only models replace the description; for all others, null keeps the
        // base description.
        val placeholderText = when {
            model.isCycleMemoryOnly() -> translate(keyOf("ShortcutsHelp1_Body"))
            else -> null
        }
        val altText = when {
            model.isCycleMemoryOnly() -> translate(keyOf("Alttext_Shortcuts_Indigo"))
            model.hasShortcutProgramList() -> translate(keyOf("Alttext_3Shortcuts_Indigo"))
            model.hasShortcutWithoutList() -> translate(keyOf("Alttext_Shortcuts_Ruby"))
            // Dishwasher alt text applies only when none of the three shortcut checks above
            // matched.
            model.type == ApplianceType.Dishwasher -> translate(keyOf("Alttext_Dish_Shortcuts"))
            else -> null
        }

        // Unlike alt text and description, the icon needs no fallback here, because the else
        // branch above already carries the base token.
        return viewState.copy(
            shortcutInfo = viewState.shortcutInfo.copy(
                iconToken = icon,
                altText = altText ?: viewState.shortcutInfo.altText,
                description = placeholderText ?: viewState.shortcutInfo.description
            )
        )
    }

}
