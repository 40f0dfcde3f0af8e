package consent

import privacy.ConsentStatus

/** Reports the user's consent and takes a new one. */
interface ConsentProvider {
    val consentStatus: ConsentStatus

    fun setConsent(consent: ConsentStatus)
}
