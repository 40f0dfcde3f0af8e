package app.appliance29

import app.wellbeing.reducer.Action2

/** Base of the store actions about the setup flow's NIU calls (connect state, call timeouts). */
abstract class Action : Action2

/** Base of the store actions on the list of appliances that can be updated (add one, count unregistered ones). */
abstract class ItemAction : ProvisioningAction
