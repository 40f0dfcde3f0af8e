package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import analytics.AdvisorAnalyticsEvent
import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * Reports to analytics that the care advisor's suggestions were applied: the event's name is
 * the record's own name and its attributes are the record's fields (placeholder:
 * no file gives them).
 */
class AdvisorAnalyticsUseCase(
    val flowViewModel: FlowViewModel,
    val trackingDispatcher: TrackingDispatcher? = null,
) {
    suspend operator fun invoke(event: AdvisorAnalyticsEvent) {
        val dispatcher = trackingDispatcher ?: GlobalContext.get().get<TrackingDispatcher>()
        dispatcher.sendEvent(
            AnalyticsEvent(
                "AdvisorAnalyticsEvent",
                mapOf(
                    "category" to event.category,
                    "type" to event.type,
                    "color" to event.color,
                    "dirtiness" to event.dirtiness,
                ) + event.selections,
            )
        )
    }
}
