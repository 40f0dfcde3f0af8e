/*
 * Event carrying an auth code, which is allowed to be null.
 */
package app.provisioning3

data class SetAuthCode(val authCode: String?) : ServiceEvent()
