package app.account2

/** Reloads the signed-in account from the server (handled by ActionEffectHandler). */
object RefreshAccount : AccountEventBase()
