package outcomes

import app.api.TextKey
import effects.Effect

/** An effect whose [message] shows as a warning (app.account.EventHandler kind 0). */
class WarningEffect(@JvmField val message: TextKey) : Effect

/** An effect whose [message] shows as a success (app.account.EventHandler kind 0). */
class SuccessEffect(@JvmField val message: TextKey) : Effect
