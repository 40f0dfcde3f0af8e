/*
 * Event carrying loaded account preferences; asyncRefreshNeeded is true unless the sender sets it.
 */
package app.account2

import account.model.AccountPreferences

data class LoadAccountPreferencesDone(val preferences: AccountPreferences?, val asyncRefreshNeeded: Boolean = true): AccountEvent()
