/*
 * Turns one effect into a health-state side effect. Alert effects go to the status service.
 * Removal, state-update, request and routine-list effects become events in the event store, and
 * feed-promo effects go to analytics. collect() handles the single effect given at construction,
 * and any other effect type throws NoWhenBranchMatchedException. A removal is only dispatched
 * while store.pending is null.
 */
package app.effect

import events.ApplianceRemovalEvent
import events.FeedPromoEvents
import events.RequestEvent
import events.StateChangeEvent
import events.StateUpdateEvent
import effects.AccountAlertState
import effects.ApplianceDisconnect
import effects.ApplianceRemoval
import effects.ApplianceRequest
import effects.ApplianceStateUpdate
import effects.FeedPromoEffect
import effects.RoutineListState
import app.connectivity2.ProviderType

class EffectCollector(
    private val effect: ApplianceDisconnect,
    private val healthState: HealthState,
) {
    /**
     * The alert case is tested first because it needs no event store; every other case reads
     * healthState.eventStore once and then branches on the effect type again.
     */
    suspend fun collect() {
        when (effect) {
            is AccountAlertState -> {
                healthState.statusService.handleEvent(effect.alert)
            }
            else -> {
                val store = healthState.eventStore
                when (effect) {
                    is ApplianceRemoval -> {
                        val event = ApplianceRemovalEvent(
                            type = effect.type,
                            status = effect.status,
                        )
                        // Only the first removal event is kept and dispatched.
                        if (store.pending == null) {
                            // pending is set before dispatching, so any later removal that arrives
                            // while this one is held is neither stored nor dispatched.
                            store.pending = event
                            val dispatcher = store.trackingHolder.value
                            // Sent with ProviderType.ALL and the flag true, the same arguments the
                            // feed-promo branch passes to analytics.
                            dispatcher.dispatch(
                                event.toDescriptor(),
                                arrayOf(ProviderType.ALL),
                                true
                            )
                        }
                    }
                    is ApplianceStateUpdate -> {
                        // Update, request and routine-list effects are only recorded in the store,
                        // not dispatched here; each copies the effect's fields into the matching
                        // event type.
                        store.record(
                            StateUpdateEvent(
                                productName = effect.productName,
                                brand = effect.brand,
                                region = effect.region,
                            )
                        )
                    }
                    is ApplianceRequest -> {
                        store.record(
                            RequestEvent(
                                requestType = effect.requestType,
                                submittedAt = effect.submittedAt,
                                error = effect.error,
                            )
                        )
                    }
                    is RoutineListState -> {
                        store.record(
                            StateChangeEvent(
                                requestType = effect.requestType,
                                error = effect.error,
                            )
                        )
                    }
                    is FeedPromoEffect -> {
                        // Feed promos go through healthState.analytics rather than the store's
                        // tracking holder, and they carry no data from the effect itself.
                        val dispatcher = healthState.analytics
                        dispatcher.dispatch(
                            FeedPromoEvents.feedPromo.toDescriptor(),
                            arrayOf(ProviderType.ALL),
                            true
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
