package app.account

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.care.debugmenu.AppState
import app.config6.AppConfig
import app.environment.Environment
import app.environment.ServerSettings
import app.viewmodel2.FlowViewModel

// What ScreenContent's debug menu reads off the app's config, store and state, under the names it
// reads them by.

/** The server the app talks to: the production environment (no build setting names another; placeholder). */
internal val AppConfig.server: ServerSettings
    get() = ServerSettings(Environment.Production)

/** The store's current state. */
internal fun FlowViewModel.current(): Any = getState()

/**
 * The devices the debug menu reads: the active one; and, for app.account.EventEmitter (kinds 1 and
 * 15), the appliance chosen in the app state ([current]) as its selection and its details.
 */
internal class DebugDeviceState(val active: DebugActiveDevice, val current: Appliance? = null) {
    val selection: DebugSelection
        get() = DebugSelection(current)

    val details: DebugDetails
        get() = DebugDetails(current?.info)
}

/** The chosen appliance, null where none is. */
internal class DebugSelection(val device: Appliance?)

/** The chosen appliance's info, null where no appliance or no info is. */
internal class DebugDetails(val info: CalneTec?)

/** The active device, null where none is. */
internal class DebugActiveDevice(val device: DebugDevice?)

/** A device by its appliance type. */
internal class DebugDevice(val type: ApplianceType?)

/**
 * The app state's devices: the setup's app state holds no active device; the chosen one is the
 * appliance list's current appliance.
 */
internal val AppState.deviceState: DebugDeviceState
    get() = DebugDeviceState(DebugActiveDevice(null), applianceListState.currentSource)

/** Whether the debug menu's websocket toggle is on: websocket mocking (app.account.EventEmitter, kind 14). */
internal val AppState.isToggled: Boolean
    get() = isWebsocketMocked
