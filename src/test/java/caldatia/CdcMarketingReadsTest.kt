/*
 * Checks that CdcMarketingReads chooses the consent entry for the brand in the Gigya config, and
 * reads the interest types and the opt-in flag from that entry.
 */
package caldatia

import app.auth.gigya.CdcResponse
import config.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import services.GigyaConfigProvider

class CdcMarketingReadsTest {
    /**
     * The preferences hold entries for two brands only, and the errorCode is non-zero; the reads
     * below still use the preferences.
     */
    private val reply = CdcResponse.parse(
        """{"errorCode":206001,"preferences":{"primary":{"entitlements":["newsletter"],"isConsentGranted":false},
           "secondary":{"entitlements":["offers","recipes"],"isConsentGranted":true}}}"""
    )

    @Test
    fun theConfiguredBrandsConsentIsRead() {
        val config = GigyaConfigProvider.Config(Brand.Secondary)
        assertEquals(listOf("offers", "recipes"), CdcMarketingReads.interestTypes(reply, config))
        assertEquals(true, CdcMarketingReads.optInMarketing(reply, config))
    }

    @Test
    fun aBrandWithoutConsentInTheReplyHasNone() {
        val config = GigyaConfigProvider.Config(Brand.Tertiary)
        // A brand with no entry yields an empty list of interests, but the opt-in is null rather
        // than false.
        assertEquals(emptyList<String>(), CdcMarketingReads.interestTypes(reply, config))
        assertNull(CdcMarketingReads.optInMarketing(reply, config))
    }
}
