/*
 * Event carrying one StartupDestination; equality compares only that value.
 */
package app.provisioning3

import app.analytics5.StartupDestination

data class SetSignInSource(val value: StartupDestination) : ServiceEvent()
