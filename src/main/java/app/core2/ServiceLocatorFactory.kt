/*
 * Serves as a lazy initializer that turns an integer id into a Koin lookup in the global root
 * container, throwing if no definition is registered for the selected type. Several ids map to the
 * same type: 0, 11, 12, 13, 17 and 21 all give ProbeParameterKey, 5 and 8 give DatadogLogger, and
 * 6 and 9 give ProfileService. Any id outside 0 to 28 falls through to LogTag.
 */
package app.core2

import app.appliance.filter.DishSettingsSource
import app.recipe2.HoodApplianceManager
import appliance.clean.ApplianceCommandTracker
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.LogTag
import app.connectivity2.FeatureToggleManager as ProbeParameterKey
import app.connectivity2.Navigator as ScheduledWorkHolder
import app.connectivity2.TimerService
import app.connectivity2.TrackingDispatcher
import app.device.ProfileService
import app.device.SeriesNames
import app.events.EventSink
import app.cooking.cache.ActionChannel
import app.stepper.StepperLogger
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

// Resolves a dependency from the root Koin scope; the id selects the type.
class ServiceLocatorFactory(component: KoinComponent, private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The container is read from GlobalContext on every call rather than being taken from the
        // constructor argument.
        val koin = GlobalContext.get()
        return when (id) {
            // Within ApplicationDependencies, id 0 backs serviceCheckState and id 1 backs
            // startUpChecks.
            0 -> koin.get<ProbeParameterKey>()
            1 -> koin.get<AppContext>()
            2 -> koin.get<StepperLogger>()
            3 -> koin.get<EventSink>()
            4 -> koin.get<TimerService>()
            5 -> koin.get<DatadogLogger>()
            6 -> koin.get<ProfileService>()
            7 -> koin.get<FlowViewModel>()
            8 -> koin.get<DatadogLogger>()
            9 -> koin.get<ProfileService>()
            10 -> koin.get<CacheManager>()
            11 -> koin.get<ProbeParameterKey>()
            12 -> koin.get<ProbeParameterKey>()
            13 -> koin.get<ProbeParameterKey>()
            14 -> koin.get<LogTag>()
            15 -> koin.get<ScheduledWorkHolder>()
            16 -> koin.get<ScheduledWorkHolder>()
            17 -> koin.get<ProbeParameterKey>()
            18 -> koin.get<LogTag>()
            19 -> koin.get<ScheduledWorkHolder>()
            20 -> koin.get<SeriesNames>()
            21 -> koin.get<ProbeParameterKey>()
            22 -> koin.get<LogTag>()
            23 -> koin.get<DeviceInfoProvider>()
            24 -> koin.get<DishSettingsSource>()
            25 -> koin.get<HoodApplianceManager>()
            26 -> koin.get<ActionChannel>()
            27 -> koin.get<TrackingDispatcher>()
            28 -> koin.get<ApplianceCommandTracker>()
            else -> koin.get<LogTag>()
        }
    }
}
