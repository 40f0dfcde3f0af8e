package app.dish.state

import app.dish.fendetor.model.SettingUpdate
import kotlin.coroutines.Continuation

/**
 * The step of [DeviceStateLoader] that each FendeTor value of the appliance passes through on its
 * way to the screen's combining step ([FendeTorSettingsCoroutine]): the value as that step reads
 * it, a [SettingUpdate] (anything else reads as none). [completion] is the compiled form's
 * continuation and is not used.
 */
class ApplianceStateUpdate(
    val viewModel: FendeTorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = value as? SettingUpdate
}
