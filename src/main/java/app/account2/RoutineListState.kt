package app.account2

import account.model.AccountPreferences2
import app.wellbeing.reducer.Action2

/** The account's preferences were refreshed (null: the cloud sent none). */
data class RoutineListState(val preferences: AccountPreferences2?) : Action2
