/*
 * Event carrying an AccountError, which is never null here.
 */
package app.provisioning3

data class SetAccountAlertState(val accountAlertState: AccountError) : ServiceEvent()
