package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.pricing.Dimensions
import app.pricing.Overview

/**
 * The product's specifications section in the shape app.billing.ui.AddressFormStateContent (kind 1)
 * calls it: the label resolver second, the dimensions before the overview. It hands the call on
 * to [ProductSpecificationsSection] (no header, as app.productdetails.ui's product details give it).
 */
object PricingFormComposables {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun PricingForm(
        modifier: Modifier,
        labelResolver: LabelResolver,
        isVisible: Boolean,
        dimensions: Dimensions,
        overview: Overview,
        documents: List<*>,
        overviewTitle: String,
        documentsTitle: String,
        specificationsTitle: String,
        safetyWarningsTitle: String,
        safetyWarningsAltText: String,
        expandedAltText: String,
        collapsedAltText: String,
        onDocumentDownload: (String) -> Unit,
    ) {
        ProductSpecificationsSection(
            modifier,
            null,
            isVisible,
            overview,
            documents,
            dimensions,
            overviewTitle,
            documentsTitle,
            specificationsTitle,
            safetyWarningsTitle,
            safetyWarningsAltText,
            expandedAltText,
            collapsedAltText,
            onDocumentDownload,
        )
    }
}
