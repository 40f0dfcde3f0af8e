/*
 * Turns a dehumidifier on or off. It finds the appliance by id in app state, logs a screen view
 * and then a start or stop analytics event whose parameters depend on the power direction and the
 * product line. It then sends the power request and, only on success, dispatches the appliance
 * with the new power. Tracking happens before the request, so the event is logged even when the
 * request fails.
 */
package app.appliance32

import app.analytics.AnalyticsEvent
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.core2.UpdateApplianceFromModel
import app.device.DurationStyle as TextFormat
import caldatia.stateToText
import app.ui10.toOnOff
import app.product.ProductLine
import app.ui11.applyApplianceCode
import caldatia.trackScreenView
import caldatia.updateAppliance
import org.koin.core.context.GlobalContext
import service.ApplianceController
import wellbeing.ConnectionStatus
import wellbeing.OnOffState
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier

class RemoteExpandedViewSync(
    private val remoteExpandedViewStateRepository: AppState,
    private val applianceNetworkService: ApplianceController,
) : UseCase<UpdatePower>() {

    override suspend fun invoke(action: UpdatePower, dispatch: DispatchBlock) {
        val wellbeingApp =
            remoteExpandedViewStateRepository.coreState.applianceList.appliances
                ?.firstOrNull { it.id == action.applianceId } as? WellbeingDehumidifier
                ?: return
        if (action.power == RunState2.NotSet) return
        // TrackingDispatcher is taken from the global Koin container instead of being passed to
        // the constructor.
        val trackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
        AnalyticsEvent(6, "screen_view", null).trackScreenView("Remote.ExpandedView.")
        // Any RunState2 other than On or Off gives an empty event name, and no parameters beyond
        // the model are added below.
        val trigger = when (action.power) {
            RunState2.On -> "Remote_ExpandedView_Start_[applianceCode]"
            RunState2.Off -> "Remote_ExpandedView_Stop_[applianceCode]"
            else -> ""
        }
        val calneTec = wellbeingApp.calneTec
        // Falls back to the type's model name when calneTec is null.
        val event = AnalyticsEvent(
            4,
            trigger,
            mapOf("APPLIANCE_MODEL" to (calneTec?.model ?: wellbeingApp.type.modelName())),
        )
        event.applyApplianceCode(wellbeingApp)

        val connectionState = wellbeingApp.connectionState
        val startTime = wellbeingApp.startTime
        val stopTime = wellbeingApp.stopTime
        val verticalSwing = wellbeingApp.verticalSwing
        val uiLockMode = wellbeingApp.uiLockMode
        val ionizer = wellbeingApp.ionizer
        // productCode is null when calneTec is null, so none of the product-line branches below
        // can match.
        val productCode = calneTec?.productCode

        // For Off, parameters are merged in several steps; Map plus keeps the right-hand value, so
        // a repeated key would take its later value.
        if (action.power == RunState2.Off) {
            event.apply {
                // The timer value joins stop and then start as "state, abbreviated time" pairs
                // separated by " | ".
                additionalParams = additionalParams.orEmpty() + mapOf(
                    "APPLIANCE_TARGET_HUMIDITY" to wellbeingApp.targetHumidity.toString(),
                    "APPLIANCE_IONIZER" to ionizer.toString(),
                    "APPLIANCE_TIMER" to "${stopTime.value.stateToText()}, ${stopTime.format(TextFormat.Abbreviated)} | " +
                        "${startTime.value.stateToText()}, ${startTime.format(TextFormat.Abbreviated)}",
                )
                additionalParams = additionalParams.orEmpty() + mapOf(
                    "APPLIANCE_PNC" to wellbeingApp.pnc,
                    "APPLIANCE_FAN_SPEED" to wellbeingApp.fanSpeedSettingState.toString(),
                    "APPLIANCE_STATE" to connectionState.toString(),
                )
            }
            // Dolomite and Beaver add child lock and work mode, BlackHills adds only work mode,
            // and Yushan sends mode as function and operative mode as work mode, plus fan swing,
            // child lock and air quality light; other codes add nothing.
            when (productCode) {
                ProductLine.Dolomite.code(),
                ProductLine.Beaver.code() -> event.apply {
                    // isLocked == true maps a null lock state to off.
                    additionalParams = additionalParams.orEmpty() + mapOf(
                        "APPLIANCE_CHILD_LOCK" to (uiLockMode.isLocked == true).toOnOff(),
                        "APPLIANCE_WORK_MODE" to wellbeingApp.mode.value.toString(),
                    )
                }

                ProductLine.BlackHills.code() -> {
                    event.apply {
                        additionalParams = additionalParams.orEmpty() +
                            ("APPLIANCE_WORK_MODE" to wellbeingApp.mode.value.toString())
                    }
                }
                ProductLine.Yushan.code() -> {
                    event.apply {
                        additionalParams = additionalParams.orEmpty() + mapOf(
                            "APPLIANCE_FUNCTION" to wellbeingApp.mode.value.toString(),
                            "APPLIANCE_WORK_MODE" to wellbeingApp.operativeMode.value.toString(),
                            "APPLIANCE_FAN_SWING" to (verticalSwing == OnOffState.On).toOnOff(),
                            "APPLIANCE_CHILD_LOCK" to (uiLockMode.isLocked == true).toOnOff(),
                            "APPLIANCE_AIR_QUALITY_LIGHT" to (wellbeingApp.displayLight.value == ConnectionStatus.ON).toOnOff(),
                        )
                    }

                }
            }
        }
        // For On, fewer fields are sent: PNC, state and ionizer, then child lock for Dolomite and
        // Beaver, and child lock, fan swing and timer for Yushan; BlackHills adds nothing here.
        if (action.power == RunState2.On) {
            event.apply {
                additionalParams = additionalParams.orEmpty() + mapOf(
                    "APPLIANCE_PNC" to wellbeingApp.pnc,
                    "APPLIANCE_STATE" to connectionState.toString(),
                    "APPLIANCE_IONIZER" to ionizer.toString(),
                )
            }
            when (productCode) {
                ProductLine.Dolomite.code(),
                ProductLine.Beaver.code() ->
                    event.apply {
                        additionalParams = additionalParams.orEmpty() +
                            ("APPLIANCE_CHILD_LOCK" to (uiLockMode.isLocked == true).toOnOff())
                    }
                ProductLine.Yushan.code() -> {
                    event.apply {
                        additionalParams = additionalParams.orEmpty() + mapOf(
                            "APPLIANCE_CHILD_LOCK" to (uiLockMode.isLocked == true).toOnOff(),
                            "APPLIANCE_FAN_SWING" to (verticalSwing == OnOffState.On).toOnOff(),
                            "APPLIANCE_TIMER" to "${stopTime.value.stateToText()}, ${stopTime.format(TextFormat.Abbreviated)} | " +
                                "${startTime.value.stateToText()}, ${startTime.format(TextFormat.Abbreviated)}",
                        )
                    }
                }
            }
        }

        trackingDispatcher.logTracking(event)
        // Progress is cleared right after the call returns; if setPower throws, it stays on and
        // nothing is dispatched.
        action.progress(true)
        val response = applianceNetworkService.setPower(action.applianceId, action.power)
        action.progress(false)
        // Only the power field changes in the dispatched copy; a failed response leaves local
        // state as it was.
        if (response.success) {
            dispatch(
                UpdateApplianceFromModel(
                    wellbeingApp.updateAppliance(dehumidifier = { it.copy(power = action.power) })
                )
            )
        }
    }
}
