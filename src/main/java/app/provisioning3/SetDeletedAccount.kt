/*
 * Event carrying a string value, which cannot be null.
 */
package app.provisioning3

data class SetDeletedAccount(val value: String) : ServiceEvent()
