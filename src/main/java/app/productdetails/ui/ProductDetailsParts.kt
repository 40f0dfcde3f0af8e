package app.productdetails.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.Dimensions
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.product.ProductPurchaseDetails
import app.product.ProductSpecificationsDetails
import app.productdetails.Content
import app.productdetails.ProductDetailsViewModel
import app.productdetails.RootViewItemState
import app.productdetails.actions.ProductDetailsActions
import app.productdetails.addToCart
import app.productdetails.loaded
import app.productdetails.loadProductStatus
import app.ui10.AddToCartButtons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.localizedString

/** The product details: the screen's state, whose [RootViewItemState.Content] carries the loaded product. */
internal val ProductDetailsViewModel.productDetails: StateFlow<RootViewItemState>
    get() = readOnlyState

/** Loads the product [sku]: the screen shows Loading, then the product or an error item. */
internal suspend fun ProductDetailsViewModel.load(sku: String) = loadProductStatus(sku)

/** The promotion's badges: its promo code, where it has one. */
internal val ProductPromoDetails.badges: List<String>
    get() = listOfNotNull(promoCode.takeIf { it.isNotBlank() })

/** Whether the product can be bought at all. */
internal val ProductPurchaseDetails.isAvailable: Boolean
    get() = isPurchasable

/** The product information text: the daily reference quantity, where given. */
internal val ProductLegalDetails.informationText: String
    get() = dailyReferenceQuantity

/** The product information links: the energy label image, where given. */
internal val ProductLegalDetails.informationLinks: List<String>
    get() = listOf(energyImageUrl).filter { it.isNotBlank() }

/** The product's specifications: its dimensions. */
internal val ProductSpecificationsDetails.specifications: Dimensions?
    get() = dimensions

/**
 * The bar under the product details, while [showBottomBar] and the loaded product ([productDetails])
 * can be bought: the tree's add-to-cart section (app.ui10.AddToCartButtons) for the loaded product,
 * whose quantity buttons choose how many, and whose button adds that quantity of [sku] to the cart
 * (its spinner shows while the view model adds). No file gives the EU stock-inventory flag: it is on,
 * so the product's stock counts (a README placeholder).
 */
@Composable
internal fun ProductDetailsBottomBar(
    productDetails: RootViewItemState,
    viewModel: ProductDetailsViewModel,
    sku: String,
    @Suppress("UNUSED_PARAMETER") viewState: RootViewItemState,
    showBottomBar: Boolean,
) {
    val content = (productDetails as? RootViewItemState.Content)?.loaded ?: return
    if (!showBottomBar || !content.productPurchaseDetails.isAvailable) return
    val adding by viewModel.loadingFlow.collectAsState()
    AddToCartButtons(
        modifier = Modifier.padding(16.dp),
        isPurchasableItem = adding == true,
        eu5StockInventoryEnabled = true,
        productPurchaseDetails = content.productPurchaseDetails,
        onPurchasableStatusChange = {},
        onAddToCartClicked = { quantity -> viewModel.launch { viewModel.addToCart(sku, quantity) } },
    )
}

/**
 * The product details screen's body: the loaded product ([viewState]'s content) section by
 * section, scrolling; nothing while loading or after an error (the scaffold and the snackbar show
 * those). Links and documents open through [viewModel]. The section titles and alt texts are the
 * labels that the tree's product details content names (screens.ScreenContentLambda kind 11).
 */
@Composable
internal fun ProductDetailsBody(
    viewModel: ProductDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") actions: ProductDetailsActions,
    scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") hostState: SnackbarHostState,
    viewState: RootViewItemState,
) {
    val content = (viewState as? RootViewItemState.Content)?.loaded ?: return
    val legal = content.productLegalDetails
    val open: (app.productdetails.ContentType, String?) -> Unit = { type, url ->
        scope.launch { viewModel.openUrl(type, url) }
    }
    ProductDetailsContent(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        imageContentDetails = content.imageContentDetails,
        productCoreDetails = content.productCoreDetails,
        priceSection = content.prices,
        promoDetails = content.promo,
        legalDetails = legal,
        productPurchaseDetails = content.productPurchaseDetails,
        specificationsDetails = content.productSpecificationsDetails,
        isProductInformationVisible = true,
        productInformationTitle = localizedString("MenuItem_ProductInformation"),
        overviewTitle = localizedString("Overview_label"),
        documentsForProductTitle = localizedString("ProductDocuments_Label"),
        safetyWarningsTitle = localizedString("SafetyWarnings_Heading"),
        specificationsTitle = localizedString("Specifications_Label"),
        safetyWarningsAltText = localizedString("AltText_SafetyWarnings"),
        shouldBeInstalledByTechnicianTitle = localizedString("HighRiskInstallation_CTA"),
        installationInstructionsTitle = localizedString("InstallationInstructions_CTA"),
        safetyInstructionsTitle = localizedString("SafetyInstructions_CTA"),
        expandSectionAltText = localizedString("alttext_Expanded"),
        collapsedSectionAltText = localizedString("alttext_Collapsed"),
        onProductLinkClicked = { open(app.productdetails.ContentType.ProductDetails, it) },
        onSafetyWarningForClicked = { open(app.productdetails.ContentType.SafetyWarning, legal.safetyWarningArticleUrl) },
        onAssemblyInstructionsClicked = { open(app.productdetails.ContentType.AssemblyInstructions, legal.assemblyInstructionsUrl) },
        onInstallByTechnicianClicked = { open(app.productdetails.ContentType.Repair, null) },
        onDocumentDownload = { open(app.productdetails.ContentType.DocumentDownload, it) },
    )
}
