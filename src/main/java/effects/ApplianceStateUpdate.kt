package effects

/** The effect that an appliance's state was updated (a type its callers only check for). */
open class ApplianceStateUpdate : UiEffect()
