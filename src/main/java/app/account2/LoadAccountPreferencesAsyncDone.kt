/*
 * Event carrying account preferences from an asynchronous load; the preferences may be null.
 */
package app.account2

import account.model.AccountPreferences

data class LoadAccountPreferencesAsyncDone(val preferences: AccountPreferences?): AccountEvent()
