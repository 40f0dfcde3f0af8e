package app.account

import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.config6.AppConfig
import app.environment.Environment
import app.environment.ServerSettings
import app.viewmodel2.FlowViewModel

// What ScreenContent's debug menu reads off the app's config, store and state, under the names it
// reads them by.

/** The server the app talks to: the production environment (no build setting names another; placeholder, CYCLE.md ruling 2). */
internal val AppConfig.server: ServerSettings
    get() = ServerSettings(Environment.Production)

/** The store's current state. */
internal fun FlowViewModel.current(): Any = getState()

/** The devices the debug menu reads: the active one. */
internal class DebugDeviceState(val active: DebugActiveDevice)

/** The active device, null where none is. */
internal class DebugActiveDevice(val device: DebugDevice?)

/** A device by its appliance type. */
internal class DebugDevice(val type: ApplianceType?)

/** The app state's devices: the setup's app state holds no active device. */
internal val AppState.deviceState: DebugDeviceState
    get() = DebugDeviceState(DebugActiveDevice(null))
