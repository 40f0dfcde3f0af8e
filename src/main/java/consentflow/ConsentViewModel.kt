package consentflow

import app.legal.LegalInformationItem
import app.onboarding.ScreenState
import consent.ConsentDetails
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of a consent screen that the backend describes: its [state], the toggles of its
 * legal items and its two buttons; each screen's own model supplies what they do.
 */
abstract class ConsentViewModel : app.consent.ConsentViewModel() {
    abstract val state: StateFlow<ScreenState>

    /** The consent details were shown. */
    abstract fun onDetailsShown(details: ConsentDetails)

    /** A legal item was checked or unchecked. */
    abstract fun onToggle(item: LegalInformationItem, checked: Boolean)

    abstract fun onPrimaryClick()

    abstract fun onSecondaryClick()
}
