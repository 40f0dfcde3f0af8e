package app.appliance21

/**
 * One cavity's programs as app.oven2.OvenScreenContent lists them (app.oven.components.CavityProgramsSection):
 * the programs it offers (their keys), the one selected and whether a program runs. Written for that
 * screen (the members its caller reads); empty until a caller fills it.
 */
data class CavityProgramsViewState(
    val programs: List<String> = emptyList(),
    val selectedProgram: String? = null,
    val isRunning: Boolean = false,
)
