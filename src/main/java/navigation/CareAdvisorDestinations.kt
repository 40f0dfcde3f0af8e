package navigation

import app.navigation13.CareAdvisorStep
import shared.StateUpdateTarget

/** A destination of the care advisor; [step] the step it was reached from (null: none). */
open class CareAdvisorDestination(val step: CareAdvisorStep? = null) : StateUpdateTarget

/** The care advisor's screen of the step [step]. */
data class CareAdvisorStepDestination(val step: CareAdvisorStep) : StateUpdateTarget
