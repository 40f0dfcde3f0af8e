/*
 * Turns a log action into log-pipeline events by emitting them to the flow collector it is invoked
 * with. A RefreshRequest emits LoggingToggle(true). A BannerRequest emits a separator LogEvent and
 * then one line giving app version, brand, environment, manufacturer, model and OS version. Any
 * other LogAction emits nothing, since the when has no else branch.
 */
package app.diagnostics.logs

import android.os.Build
import app.event.AddEvent
import app.event.BannerRequest
import app.event.LogAction
import app.event.RefreshRequest
import app.logging.LoggingToggle
import app.result2.LogEvent
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder
import app.provisioning5.SetupStepLogger
import kotlinx.coroutines.flow.FlowCollector
import oneapp.border.Brand2
import app.ui10.brand

class DeviceInfoLogger(
    private val event: LogAction
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        when (event) {
            is RefreshRequest -> {
                collector.emit(LoggingToggle(true))
            }
            is BannerRequest -> {
                collector.emit(AddEvent(LogEvent("******************************")))
                val appVersion = DeviceInfoProvider.appVersion()
                // Both this line and the environment lookup cast
                // SetupStepLogger.scheduledWork.value to ScheduledWorkHolder, so it must hold one
                // before a banner is requested or a ClassCastException is thrown.
                val scheduler = (SetupStepLogger.scheduledWork.value as ScheduledWorkHolder).scheduler
                val brandName: Brand2 = scheduler.brand()
                val environment: String = (SetupStepLogger.scheduledWork.value as ScheduledWorkHolder).scheduler.environmentStore.current()
                val manufacturer = Build.MANUFACTURER.orEmpty()
                val model = Build.MODEL.orEmpty()
                val os = "android "+ DeviceInfoProvider.osVersion()
                val text = "${"${"App version: $appVersion, brand: $brandName, environment: $environment"}, manufacturer: $manufacturer"}, model: $model, os: $os"
                collector.emit(AddEvent(LogEvent(text)))
            }
        }
    }
}
