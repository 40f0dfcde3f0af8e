package app.appliance.model2

/**
 * Whether a screen is shown (CYCLE.md ruling 3: the shape app/account/ApplianceEffectHandler.kt
 * compares, beside the flow state [ScreenFlowState]).
 */
enum class ScreenFlowState2 {
    VISIBLE,
    HIDDEN,
}
