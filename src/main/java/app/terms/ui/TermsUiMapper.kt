package app.terms.ui

import app.legal.LegalInformationItem
import app.terms.TermsState
import region.Region

/**
 * The terms screen as it shows: the terms to accept and the marketing opt-ins of the country,
 * the next button's title, whether the next button is enabled, and while the legal information
 * is not loaded yet, [isLoading].
 */
data class TermsUiState(
    val isGuest: Boolean,
    val zone: Region,
    val terms: List<LegalInformationItem>,
    val marketingOptIns: List<LegalInformationItem>,
    val nextButtonTitle: String,
    val isNextEnabled: Boolean,
    val consentGiven: Boolean,
    val isLoading: Boolean,
)

/** Maps the terms screen's [TermsState] to what it shows. */
object TermsUiMapper {
    /**
     * The next button is enabled once the terms are accepted ([termsAccepted]) or every required
     * term of the loaded legal information is checked.
     */
    fun map(state: TermsState, termsAccepted: Boolean): TermsUiState {
        val legal = state.legalInformation
        return TermsUiState(
            isGuest = state.isGuest,
            zone = state.zone,
            terms = legal?.termsAndConditions.orEmpty(),
            marketingOptIns = legal?.marketingOptIns.orEmpty(),
            nextButtonTitle = legal?.nextButtonTitle.orEmpty(),
            isNextEnabled = termsAccepted || legal?.areAllRequiredAccepted() == true,
            consentGiven = state.consentGiven,
            isLoading = legal == null,
        )
    }
}
