package app.evlator

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.editor.ProgramTemplate
import app.flow2.ScreenHandler
import app.solronix.mapping.ShortcutItemMapper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The program templates (shortcut slots) that [ScreenHandler] gives for [appliance]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ScreenHandler.resolve(appliance: Appliance): List<ProgramTemplate> =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> ScreenHandlerCalls.resolve(this, appliance, continuation) }
        as List<ProgramTemplate>

/** The text that describes [template] on [appliance]: the mapper's label of the shortcut slot. */
internal fun ShortcutItemMapper.dispatch(appliance: Appliance, template: ProgramTemplate): String =
    shortcutLabel(appliance, template)

/** The appliance's type. */
internal val Appliance.applianceType: ApplianceType
    get() = type
