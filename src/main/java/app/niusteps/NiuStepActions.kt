package app.niusteps

import app.wellbeing.reducer.Action2

/** An action on the network module's setup steps. */
interface NiuStepAction : Action2

/** The step [stepId] was chosen. */
data class NiuStepSelected(val stepId: String) : NiuStepAction
