package effects

/** The effect that an appliance's state was updated (a type its callers only check for, CYCLE.md ruling 5). */
open class ApplianceStateUpdate : UiEffect()
