package app.websocket

import app.appliance.model.Appliance
import app.core2.ApplicationDependencies
import app.socket2.SocketServiceImpl
import app.wellbeing.reducer.Action2
import org.koin.core.context.GlobalContext

/**
 * The action that connects the websockets of [appliances] again (a retry of the connection), as
 * runApplianceAction reads it.
 */
data class RetryDeviceList(val appliances: List<Appliance>) : Action2

/** The websocket service (app.socket2.SocketServiceImpl), as runApplianceAction reads it lazily. */
val ApplicationDependencies.sessionLazy: Lazy<Any>
    get() = lazy { GlobalContext.get().get<SocketServiceImpl>() }
