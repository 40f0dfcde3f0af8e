/*
 * Looks up the device location for a location request and reports the outcome. A request flagged
 * noContext skips the lookup and is treated as a NO_CONTEXT error. Success goes to the effect sink
 * as a SUCCESS effect carrying the location. Any error first emits LocationUnavailable to the
 * collector, and then sends a status effect for the two permission errors and for missing location
 * data.
 */
package app.routine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import app.device.LocationErrorResult
import app.device.LocationErrorType
import app.device.LocationSuccess
import locationstatus.LocationUnavailable
import app.appliance.location.StatusMessage
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect

class RoutineResultLambda(
    private val routineRef: Action2,
    private val store: RoutineStartState,
    private val effectSink: MutableSharedFlow<CareStoreEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val request = routineRef as LocationRequestAction

        val result = if (request.noContext) {
            LocationErrorResult(LocationErrorType.NO_CONTEXT)
        } else {
            store.locationResolver.getLocation()
        }

        when (result) {
            is LocationSuccess -> {
                // tryEmit never suspends, so whether the effect is kept depends on how the shared
                // flow's buffer is set up.
                effectSink.tryEmit(
                    RoutineLocationEffect(
                        StatusMessage.SUCCESS,
                        result
                    )
                )
            }
            is LocationErrorResult -> {
                // This is emitted for every error type, before any effect is sent.
                collector.emit(LocationUnavailable)
                when (result.type) {
                    LocationErrorType.PERMISSION_NOT_GRANTED -> {
                        effectSink.tryEmit(
                            RoutineLocationEffect(
                                StatusMessage.PERMISSION_NOT_GRANTED,
                                null
                            )
                        )
                    }
                    LocationErrorType.PERMISSION_DENIED -> {
                        effectSink.tryEmit(
                            RoutineLocationEffect(
                                StatusMessage.PERMISSION_DENIED,
                                null
                            )
                        )
                    }
                    LocationErrorType.NO_LOCATION_DATA -> {
                        effectSink.tryEmit(
                            RoutineLocationEffect(
                                StatusMessage.NO_LOCATION_DATA,
                                null
                            )
                        )
                    }
                    // These two errors produce only LocationUnavailable and no effect; NO_CONTEXT
                    // is also the outcome of every noContext request.
                    LocationErrorType.NO_CONTEXT, LocationErrorType.ACCESS_NOT_GRANTED -> {
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
