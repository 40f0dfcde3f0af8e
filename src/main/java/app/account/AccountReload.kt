package app.account

import app.wellbeing.reducer.Action2

/** Store action: load the signed-in user's account again (emitted once an account was created). */
object AccountReload : Action2 {
    override fun toString(): String = "AccountReload"
}
