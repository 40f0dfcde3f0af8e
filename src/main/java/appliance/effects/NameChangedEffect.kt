package appliance.effects

import effects.SideEffect

/** An appliance's name was changed ([success]); [change] pairs the appliance's key with the new name. */
class NameChangedEffect(val success: Boolean, val change: Pair<Any?, Any?>?) : SideEffect()
