package appliance.effects

import effects.SideEffect

/** An appliance changed; [appliance] is it as it is now. */
class ApplianceUpdatedEffect(val appliance: Any) : SideEffect()
