package app.coroutine

import androidx.lifecycle.ViewModel

/** The view model of a hood's filter screen; [userChanged] once the user changed a setting. */
open class HoodEvsaTecViewModel : ViewModel() {
    var userChanged: Boolean = false
}
