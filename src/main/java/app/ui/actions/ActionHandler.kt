package app.ui.actions

import app.actions2.ActionViewModel
import app.appliance32.UpdateUiLightCommand
import wellbeing.ApplianceValueItem
import kotlin.jvm.internal.Ref

/**
 * The merged switch handler class: [kind] selects what a flip of the switch does. Kind 15 (the air
 * purifier's air quality light row) keeps the new value in [checked] and sends the UI light
 * command for [appliance] through [callback].
 */
class ActionHandler(
    private val callback: ActionViewModel,
    private val appliance: ApplianceValueItem,
    private val checked: Ref.ObjectRef<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) {
        when (kind) {
            15 -> {
                (checked as Ref.ObjectRef<Any?>).element = value
                callback.dispatch(UpdateUiLightCommand(appliance.id, value))
            }
            else -> {
                (checked as Ref.ObjectRef<Any?>).element = value
                callback.dispatch(UpdateUiLightCommand(appliance.id, value))
            }
        }
    }
}
