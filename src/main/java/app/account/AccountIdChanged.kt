package app.account

import app.wellbeing.reducer.Action2

/** Store action: the signed-in account is now the one with this id. */
data class AccountIdChanged(val accountId: String) : Action2
