/*
 * Runs a robot calibration. It first sends a "Calibrate_Robot" analytics event tagged with the
 * appliance attributes and model. Then it tells the caller through the action's callback that work
 * has started, sends a "calibration" control command, and reports completion with the response's
 * error value.
 */
package app.appliance32

import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequestCalibration
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import mappers.putApplianceAttributes
import app.ui11.putApplianceModel

class CalibrateRobotCoroutine(
    private val action: Action2,
    private val requestContext: AppState,
    private val repository: WellbeingRvcMiddleware) {


    suspend fun invoke() {
        val listItemCalibrate = action as ListItemCalibrate
        val applianceId = listItemCalibrate.applianceId
        val appliance = repository.findWellbeingRvc(requestContext, applianceId)
        // If the appliance is not an ApplianceWrapper, no event is sent and the callback is never
        // invoked.
        if (appliance !is ApplianceWrapper) return
        val trackingDispatcher = repository.trackingDispatcher
        val analytics = ExpandedViewAnalytics()
        val enterTrackingEvent = AnalyticsEvent("Calibrate_Robot")
        val source = analytics.source
        enterTrackingEvent.putApplianceAttributes(source.applianceAttributes())
        enterTrackingEvent.putApplianceModel(source.applianceAttributes())
        trackingDispatcher.sendEvent(enterTrackingEvent)
        // The first argument is true here and false on the final call, which brackets the command.
        listItemCalibrate.callback.invoke(true, false)
        val request = ApplianceRequestCalibration("calibration")
        val applianceController = repository.applianceRepository
        // This suspends until the command returns a response.
        val response = applianceController.sendControlCommand(listItemCalibrate.applianceId, request)
        listItemCalibrate.callback.invoke(false, response.errorResponse)
    }
}
