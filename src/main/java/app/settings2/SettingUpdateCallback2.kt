package app.settings2

import app.appliance13.ApplianceModel
import app.flow5.FendeTorFlowHandler
import app.navigation.events.CallbackAdapter
import care2.ChangeApplianceOptionInput
import commands.CommandEntry
import kotlinx.coroutines.CoroutineScope

/**
 * The dishwasher care menu's setting callback (app/flow5/FendeTorSectionsBuilder; beside
 * [SettingUpdateCallback], which sends purifier settings): each new state of a
 * setting ([CommandEntry]) is sent for [appliance] through the handler's ChangeApplianceOption,
 * run by [runner] (the view model's bound background runner). [kind] is the callers' kind code
 * (16, the only one they pass).
 */
internal class SettingUpdateCallback2(
    private val runner: CallbackAdapter,
    private val handler: FendeTorFlowHandler,
    private val appliance: ApplianceModel,
    @Suppress("unused") private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val option = value as CommandEntry
        val block: suspend CoroutineScope.() -> Unit = {
            handler.changeApplianceOption.handleEvent(ChangeApplianceOptionInput(appliance, option))
        }
        runner.invoke(block)
    }
}
