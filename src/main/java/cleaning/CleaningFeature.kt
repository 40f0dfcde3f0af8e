package cleaning

/**
 * A setting row of a robot cleaner's cleaning options sheet: suction ([VacuumMode]), mop water
 * level ([MoistureLevel]), mop route shape ([Shape]) and how often the area is cleaned
 * ([Repetition]). See app.dalvolia.VacuumStatusHelper.getOptionPairs, which lays them out in pairs.
 */
enum class CleaningFeature {
    VacuumMode,
    MoistureLevel,
    Shape,
    Repetition,
}
