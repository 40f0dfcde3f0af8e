package app.evlator

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.editor.ProgramTemplate
import app.flow2.ScreenHandler
import app.solronix.mapping.ShortcutItemMapper

/**
 * The program templates (shortcut slots) that [ScreenHandler] gives for [appliance]: its suspending
 * resolve, read as the list it returns.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ScreenHandler.templates(appliance: Appliance): List<ProgramTemplate> =
    resolve(appliance) as List<ProgramTemplate>

/** The text that describes [template] on [appliance]: the mapper's label of the shortcut slot. */
internal fun ShortcutItemMapper.dispatch(appliance: Appliance, template: ProgramTemplate): String =
    shortcutLabel(appliance, template)

/** The appliance's type. */
internal val Appliance.applianceType: ApplianceType
    get() = type
