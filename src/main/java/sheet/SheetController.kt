package sheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Shows and hides a bottom sheet; [dismiss] hides it and then runs what follows. */
class SheetController {
    private val visible = MutableStateFlow(false)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    fun show() {
        visible.value = true
    }

    fun dismiss(then: () -> Unit) {
        visible.value = false
        then()
    }
}
