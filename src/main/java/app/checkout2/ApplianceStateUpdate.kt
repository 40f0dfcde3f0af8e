package app.checkout2

import app.checkout.state.ApplianceStateChange
import checkout.model.ConnectivityChange
import com.adyen.checkout.components.core.ActionComponentData
import errors.ServiceException

/**
 * The payment component's outlets, which its collectors forward to (InAppActionHandler,
 * PaymentDataHandler, ResultHandler, StatusHandler): the action data and service errors it
 * reports, its latest state change and its connectivity changes.
 */
class ApplianceStateUpdate {
    @JvmField
    val actionDataSink: EventSink<ActionComponentData> = EventSink()

    @JvmField
    val serviceExceptionSink: EventSink<ServiceException> = EventSink()

    @JvmField
    val stateChangeSink: StateSink<ApplianceStateChange?> = StateSink(null)

    @JvmField
    val connectivitySink: EventSink<ConnectivityChange> = EventSink()
}
