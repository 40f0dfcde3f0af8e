package app.hood.speedselect

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The hood's speed selection screen as the hood collector (app.appliance24.StateCollector, its last
 * kind) drives it: the navigation it asks for ([navigation]) and the error it shows ([error], a code).
 */
class HoodSpeedViewModel {
    private val navigationEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
    private val errorCode = MutableStateFlow<String?>(null)

    val navigation: SharedFlow<Any?> = navigationEvents.asSharedFlow()

    val error: StateFlow<String?> get() = errorCode

    fun sendNavigation(action: Any?) {
        navigationEvents.tryEmit(action)
    }

    fun showError(code: String?) {
        errorCode.value = code
    }
}
