/*
 * Loads a guide into view state, starting from an empty list. With a guide id, each flow emission
 * is parsed and replaces the guide list.
 */
package app.renlerix

import app.analytics.AnalyticsTracker
import app.appliance25.ApplianceFlowFactory
import app.renlerix.parseRenleRixGuide
import checkout.StatefulViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RenleRixGuideViewModel(
	analyticsTracker: AnalyticsTracker,
	private val guideId: String?,
) : StatefulViewModel<RenleRixGuideViewState>(
	RenleRixGuideViewState(emptyList()),
	analyticsTracker,
), KoinComponent {
	private val childLockRepository: ApplianceFlowFactory = get()

	init {
		// A null id starts no collection, so the state stays empty.
		if (guideId != null) {
			launchInScope {
				childLockRepository.createApplianceFlow(guideId, false)
					.collect { applianceResource ->
						setState { it.copy(childLockGuide = childLockRepository.parseRenleRixGuide(applianceResource)) }
					}
			}
		}
	}
}
