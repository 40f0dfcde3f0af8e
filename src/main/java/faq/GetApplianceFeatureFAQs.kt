/*
 * Requests appliance FAQs for the given smart feature type.
 */
package faq

import app.faq.types.SmartFeatureType
import app.feed3.FeedAction

data class GetApplianceFeatureFAQs(val applianceFeatureType: SmartFeatureType, val clearCache:Boolean = false) : FeedAction()
