package screen

import androidx.lifecycle.ViewModel

/** The view model of a screen that loads its content on demand. */
abstract class ScreenViewModel : ViewModel() {
    abstract suspend fun load()
}
