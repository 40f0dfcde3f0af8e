package app.consent

import androidx.lifecycle.ViewModel

/** View model of the consent screens; each screen's own model supplies what back does. */
abstract class ConsentViewModel : ViewModel() {
    abstract fun onBack()
}
