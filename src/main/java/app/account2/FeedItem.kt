package app.account2

import account.model.AccountPreferences2
import app.wellbeing.reducer.Action2

/** The account's preferences were loaded (null: the cloud sent none). */
data class FeedItem(val preferences: AccountPreferences2?) : Action2
