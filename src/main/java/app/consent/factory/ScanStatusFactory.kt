package app.consent.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.ActionViewModel
import app.consent.ScanStatus

/** Builds the consents screen's [ScanStatus] around the app's [actionViewModel]. */
class ScanStatusFactory(private val actionViewModel: ActionViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScanStatus(actionViewModel) as T
}
