package app.terms

import app.connectivity2.LabelResolver
import app.legal.LegalInformation
import region.Region

/**
 * What the guest access terms screen is built from: the text source ([labelResolver]), whether
 * the user is a guest, the legal [zone] of the user's country, the legal information of the
 * country (null until it is loaded) and whether the marketing consent is given.
 */
data class TermsState(
    val labelResolver: LabelResolver,
    val isGuest: Boolean,
    val zone: Region,
    val legalInformation: LegalInformation?,
    val consentGiven: Boolean,
)
