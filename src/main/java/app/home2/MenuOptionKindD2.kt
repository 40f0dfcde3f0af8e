package app.home2

/**
 * What asked for a setup service that app.appliance22.ApplianceSetupFlow2 makes lazily (its
 * [app.appliance22.ConfigInitializer]); the shape that flow imports under the name MenuOptionKindD
 * ([MenuOptionKindD] is the scheduler's list entry).
 */
enum class MenuOptionKindD2 {
    ASK_FOR_CURRENT_CYCLE_NUMBER,
}
