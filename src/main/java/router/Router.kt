package router

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Hands the screen's actions on to whoever handles them ([actions]). */
class Router {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val actions: SharedFlow<Any> = flow.asSharedFlow()

    fun dispatch(action: Any) {
        flow.tryEmit(action)
    }
}
