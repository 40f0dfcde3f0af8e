package personalization

import androidx.lifecycle.ViewModel
import app.care.personalization.PersonalizationState

/** The view model of the care home's personalization: it holds the screen's [state]. */
class PersonalizationViewModel : ViewModel() {
    val state: PersonalizationState = PersonalizationState()
}
