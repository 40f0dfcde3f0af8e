package webshop

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Hands webshop requests of the filter screens on to whoever opens the webshop page. */
class WebshopNavigator(val dispatcher: WebshopDispatcher = WebshopDispatcher.shared) {
    /** The filter screens reach the dispatcher through `router.dispatcher` as well. */
    val router: WebshopNavigator get() = this
}

/** Publishes each [WebshopEvent]; the navigation collects [events] and opens the page. */
class WebshopDispatcher {
    private val mutableEvents = MutableSharedFlow<WebshopEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<WebshopEvent> = mutableEvents.asSharedFlow()

    fun dispatch(event: WebshopEvent) {
        mutableEvents.tryEmit(event)
    }

    companion object {
        val shared = WebshopDispatcher()
    }
}
