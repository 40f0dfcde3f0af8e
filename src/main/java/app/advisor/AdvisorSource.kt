package app.advisor

import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.featureflags.FeatureFlagUseCase

/** The care advisor's feature switch for an oven of a family that has the advisor (LUX): on. */
class AdvisorSource(
    val labelResolver: LabelResolver,
    val scheduledWorkHolder: ScheduledWorkHolder,
) : FeatureFlagUseCase {
    override val isEnabled: Boolean get() = true
}

/** The care advisor's feature switch for every other oven family: off. */
object NoAdvisorSource : FeatureFlagUseCase {
    override val isEnabled: Boolean get() = false
}
