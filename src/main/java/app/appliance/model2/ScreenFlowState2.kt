package app.appliance.model2

/**
 * Whether a screen is shown (the shape app/account/ApplianceEffectHandler.kt
 * compares, beside the flow state [ScreenFlowState]).
 */
enum class ScreenFlowState2 {
    VISIBLE,
    HIDDEN,
}
