/*
 * Event carrying one Platform value; equality compares only that value.
 */
package app.provisioning3

data class SetPlatform(val platform: Platform) : ServiceEvent()
