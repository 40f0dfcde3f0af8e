/*
 * Immutable snapshot of the app's core service state; every field except disconnected must be
 * supplied, and since all properties are vals, changes are made through copy.
 */
package app.provisioning3

import account.model.GoogleLinkingData
import app.store.ServiceState

data class AppCoreState(
    val lifecycle: ProcessState,
    val previousLifecycle: ProcessState,
    val serviceUnavailable: Boolean,
    val loadCountries: Boolean,
    val countries: List<*>,
    val showAccountDeleted: String,
    val showGoogleLinkingConsent: Boolean,
    val googleLinkingData: GoogleLinkingData?,
    val authCode: String?,
    val accountAlertState: AccountError?,
    /** The appliance connection was dropped (ApplianceDisconnect) and not yet restored. */
    val disconnected: Boolean = false,
) : ServiceState
