package app.diagnostics.logs

import app.connectivity2.DatadogLogger
import app.onboarding2.ProvisioningScreens
import org.koin.core.context.GlobalContext

// What LogSharer reads from its ProvisioningScreens in the names it gives them.

/** The identifiers LogSharer looks for in a log line: the tree's DeviceIdFormat. */
typealias LogIdentifierKey = DeviceIdFormat

/** The value of [key] in [line] ("" when the line has none): ProvisioningScreens' static parseDeviceName. */
internal fun ProvisioningScreens.parseDeviceName(line: String, key: LogIdentifierKey): String =
    ProvisioningScreens.parseDeviceName(line, key)

/** The app's Datadog logger, from Koin (the logger the shared logs go to). */
internal val ProvisioningScreens.remoteLogger: Lazy<DatadogLogger>
    get() = lazy { GlobalContext.get().get<DatadogLogger>() }

/** The value of one of ProvisioningScreens' lazy dependencies (its fields are typed Object). */
internal val Any.value: Any?
    get() = (this as Lazy<*>).value
