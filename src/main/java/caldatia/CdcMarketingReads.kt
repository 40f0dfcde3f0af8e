package caldatia

import app.auth.gigya.CdcResponse
import app.auth.gigya.ChannelPreferences
import config.Brand
import services.GigyaConfigProvider

/**
 * What a sign-in service's reply says about the marketing of the configured brand. Each brand keeps
 * its channel consent in the preference field of its own name (the one that
 * auth.account.AccountAuthenticator writes for it: Primary in "primary" and so on); Brand.Other has none.
 */
internal object CdcMarketingReads {

    /** The brand's channel consent in [cdcResponse]; null when the reply has none for it. */
    private fun brandPreferences(cdcResponse: CdcResponse?, config: GigyaConfigProvider.Config): ChannelPreferences? {
        val preferences = cdcResponse?.preferences ?: return null
        return when (config.brand) {
            Brand.Primary -> preferences.primary
            Brand.Secondary -> preferences.secondary
            Brand.Tertiary -> preferences.tertiary
            Brand.Other -> null
        }
    }

    /** The interest types (entitlements) that the brand's consent already holds; none without it. */
    fun interestTypes(cdcResponse: CdcResponse?, config: GigyaConfigProvider.Config): ArrayList<String> =
        ArrayList(brandPreferences(cdcResponse, config)?.entitlements.orEmpty())

    /** Whether the brand's marketing consent is granted; null when the reply holds none for the brand. */
    fun optInMarketing(cdcResponse: CdcResponse?, config: GigyaConfigProvider.Config): Boolean? =
        brandPreferences(cdcResponse, config)?.isConsentGranted
}
