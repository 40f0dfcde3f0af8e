package app.appliance25

import app.coroutines.HobManager
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext

/** Where the hob's status comes from: [status] is the app store's state, each time it changes. */
class HobStatusSource(val status: Flow<Any?>)

/** Where the hob's devices come from: [devices] is the app store's state, each time it changes. */
class HobDeviceSource(val devices: Flow<Any?>)

/** The app store's state stream, which the hob's status follows. */
internal val HobManager.applianceSource: HobStatusSource
    get() = HobStatusSource(GlobalContext.get().get<FlowViewModel>().state)

/** The app store's state stream, which the appliances (devices) of the hob's home follow. */
internal val HobManager.deviceSource: HobDeviceSource
    get() = HobDeviceSource(GlobalContext.get().get<FlowViewModel>().state)
