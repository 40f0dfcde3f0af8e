package app.assist

import androidx.lifecycle.ViewModel

/**
 * The view model of an assist screen as the merged screen actions reach it: their kind 0 asks it
 * to [refresh] its content.
 */
abstract class AssistViewModel : ViewModel() {
    abstract fun refresh()
}
