/*
 * Account action marking one item, by Uuid, accepted or not, with opt-in flag.
 */
package app.account2

import app.codec.Uuid

data class SetLegalItem(val itemIdentifier: Uuid, val accepted: Boolean, val isOptIn: Boolean) : AccountAction()
