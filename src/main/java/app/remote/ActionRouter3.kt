package app.remote

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.boost4.HoodFanSpeedViewModel
import app.tracking.addApplianceParameters
import appliance.cooking.ui.ApplianceSettingEvent
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcome

/**
 * The collector of the hood emission that a fan speed save takes (app.boost4.FanSpeedSaver, kind
 * 20): for the loaded hood it records the changed [setting] with the [value] sent, and the hood's
 * parameters, through the view model's analytics tracker; an emission that is no appliance records
 * nothing. (ActionRouter in another shape.)
 */
class ActionRouter3(
    private val viewModel: HoodFanSpeedViewModel,
    private val setting: ApplianceSettingEvent,
    private val value: String,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val appliance = value as? Appliance ?: (value as? Outcome.Success<*>)?.value as? Appliance ?: return
        val event = AnalyticsEvent(setting.name, mapOf("value" to this.value)).addApplianceParameters(appliance)
        (viewModel.baseContext as? AnalyticsTracker)?.track(event)
    }
}
