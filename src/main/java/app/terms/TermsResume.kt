package app.terms

import androidx.compose.runtime.MutableState
import app.account2.SetLegalInformation
import app.actions2.ActionViewModel
import app.lambda.ViewModelStoreProvider
import app.legal.LegalInformation
import app.snackbar.SnackbarController

/**
 * Runs when the terms screen resumes (for example back from an external terms page). While the
 * terms are not accepted yet, the legal information held by the screen ([legalInformation]) is
 * handed to the store again, so the store and the screen show the same items; once accepted, or
 * while nothing is loaded, there is nothing to do.
 */
fun onTermsResume(
    termsAccepted: Boolean,
    actionViewModel: ActionViewModel,
    viewModelStore: ViewModelStoreProvider,
    snackbarController: SnackbarController,
    legalInformation: MutableState<LegalInformation?>,
) {
    if (termsAccepted) return
    val current = legalInformation.value ?: return
    actionViewModel.dispatch(SetLegalInformation(current))
}
