/*
 * Account action carrying only an e-mail address as a plain string.
 */
package app.account2

data class CompleteAccountRegistration(val email: String) : AccountAction()
