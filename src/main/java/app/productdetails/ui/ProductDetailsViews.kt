/*
 * Builds the product details screen for Compose. ProductDetailsRoute reads the view model's screen
 * state and product details, asks the view model to load the given sku, and shows view model
 * messages in the snackbar host. It then passes a bottom bar and a body to AppScaffold.
 * ProductDetailsContent stacks the image, core, price, information link, safety, specification and
 * installation sections in a centred column, passing titles, alt texts and click callbacks down to
 * each one. JvmName sets the Java class that holds these top-level functions, so Java calls render
 * as ProductDetailsViews.render.
 */
@file:JvmName("ProductDetailsViews")
package app.productdetails.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.TrackScreenView
import app.analytics.logEvent
import app.analytics.AnalyticsEvent
import app.design.background.ScreenBackground
import scaffold.AppScaffold
import topbar.BackHandlerState as NavigationAction
import topbar.TopBarType as TopBarStyle
import app.pricing.PriceSection
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.product.ProductPurchaseDetails
import app.product.ProductSpecificationsDetails
import app.product.StockLevelStatus
import app.productdetails.ProductDetailsViewModel
import app.productdetails.actions.ProductDetailsActions
import app.ui.effects.CollectEffects
import app.ui.effects.ScreenEffect
import app.ui.state.collectState
import app.ui10.InstallationDetailsSection
import app.ui10.ProductCoreSection
import app.ui10.ProductImageSection
import app.ui10.ProductInformationLinks
import app.ui10.ProductPriceSection
import app.ui10.ProductSpecificationsSection
import app.ui10.SafetyInformationList
import org.koin.androidx.compose.koinViewModel

/**
 * Product details screen: collects the view model state, logs the screen view
 * and hosts the bottom bar and content in the app scaffold.
 */
@Composable
internal fun ProductDetailsRoute(
    sku: String,
    onBack: () -> Unit,
    hostState: SnackbarHostState,
    viewModel: ProductDetailsViewModel = koinViewModel()
) {
    // The scope is remembered across recompositions and is cancelled when the route leaves the
    // composition. It is passed to the body so that coroutines the body launches end with the
    // screen.
    val scope = rememberCoroutineScope()
    // This is not wrapped in remember, so each recomposition builds a new ProductDetailsActions
    // and passes it to the body.
    val actions = ProductDetailsActions()
    // viewState drives the scaffold's loading flag and is passed to both the bottom bar and the
    // body.
    val viewState by viewModel.collectState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // productDetails holds its last value while the screen is in the background.
    val productDetails by viewModel.productDetails.collectAsStateWithLifecycle()
    // This is a read-only delegate and nothing here sets it, so the bottom bar always receives
    // true from this route.
    val showBottomBar by remember { mutableStateOf(true) }

    // Screen view analytics: one event, with the product code and the screen's name (logEvent
    // sends it once when the screen enters the composition).
    val screenViewEvent = AnalyticsEvent("screen_view", mapOf("ProductCode" to sku))
    logEvent(screenViewEvent, "MyShop.ProductDetails")

    ScreenEffect { viewModel.load(sku) }

    // Each message collected from the view model goes to hostState, which is the same host the
    // scaffold renders below. That is why messages appear on this screen.
    CollectEffects(viewModel) { message -> hostState.showSnackbar(message) }

    // The scaffold's spinner shows only while viewState is RootViewItemState.Loading. Any other
    // state counts as not loading.
    AppScaffold(
        isLoading = viewState is app.productdetails.RootViewItemState.Loading,
        topBarStyle = TopBarStyle.INLINE,
        navigationAction = NavigationAction(onClick = onBack, contentDescription = "TopNavBar back button"),
        snackbarHost = { SnackbarHost(hostState) },
        background = ScreenBackground.Default,
        bottomBar = { ProductDetailsBottomBar(productDetails, viewModel, sku, viewState, showBottomBar) },
        content = { ProductDetailsBody(viewModel, actions, scope, hostState, viewState) }
    )
}

/**
 * This composable holds no state, and the order of its children is both the on-screen order and
 * the screen reader order. Every section after the core section is marked isTraversalGroup, so a
 * screen reader finishes one section before moving to the next.
 */
@Composable
fun ProductDetailsContent(
    modifier: Modifier,
    imageContentDetails: ImageContentDetails,
    productCoreDetails: ProductCoreDetails,
    priceSection: PriceSection,
    promoDetails: ProductPromoDetails,
    legalDetails: ProductLegalDetails,
    productPurchaseDetails: ProductPurchaseDetails,
    specificationsDetails: ProductSpecificationsDetails,
    isProductInformationVisible: Boolean,
    productInformationTitle: String,
    overviewTitle: String,
    documentsForProductTitle: String,
    safetyWarningsTitle: String,
    specificationsTitle: String,
    safetyWarningsAltText: String,
    shouldBeInstalledByTechnicianTitle: String,
    installationInstructionsTitle: String,
    safetyInstructionsTitle: String,
    expandSectionAltText: String,
    collapsedSectionAltText: String,
    onProductLinkClicked: (String) -> Unit,
    onSafetyWarningForClicked: () -> Unit,
    onAssemblyInstructionsClicked: () -> Unit,
    onInstallByTechnicianClicked: () -> Unit,
    onDocumentDownload: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clearAndSetSemantics with an empty block removes the image and its promo badges from the
        // accessibility tree, so screen readers skip them.
        ProductImageSection(
            Modifier.clearAndSetSemantics { },
            imageContentDetails,
            promoDetails.badges
        )

        // The core section gets no traversal group modifier, so its items are read in the column's
        // normal order.
        ProductCoreSection(productCoreDetails)

        // Price is only offered while the product is available and not out of stock
        ProductPriceSection(
            Modifier.semantics { isTraversalGroup = true },
            null,
            null,
            priceSection,
            productPurchaseDetails.stockLevelStatus != StockLevelStatus.OutOfStock && productPurchaseDetails.isAvailable
        )

        // The link callback receives a String for the link that was tapped and forwards it to
        // onProductLinkClicked unchanged.
        ProductInformationLinks(
            Modifier.semantics { isTraversalGroup = true },
            legalDetails.informationText,
            productInformationTitle,
            legalDetails.informationLinks,
            onProductLinkClicked
        )

        SafetyInformationList(
            Modifier.semantics { isTraversalGroup = true },
            legalDetails.safetyInformation
        )

        // The arguments are positional, and several neighbouring ones are Strings. Swapping two
        // titles or alt texts would still compile but put the wrong text on screen. A tapped
        // document reaches onDocumentDownload as a String.
        ProductSpecificationsSection(
            Modifier.semantics { isTraversalGroup = true },
            null,
            isProductInformationVisible,
            specificationsDetails.overview,
            specificationsDetails.documents,
            specificationsDetails.specifications,
            overviewTitle,
            documentsForProductTitle,
            specificationsTitle,
            safetyWarningsTitle,
            safetyWarningsAltText,
            expandSectionAltText,
            collapsedSectionAltText,
            onDocumentDownload
        )

        // The three callbacks are positional and go in this order: technician, then assembly, then
        // safety. Reordering them would still compile but wire taps to the wrong actions. The
        // safety callback is wrapped in a new lambda on each composition.
        InstallationDetailsSection(
            Modifier.semantics { isTraversalGroup = true },
            legalDetails,
            shouldBeInstalledByTechnicianTitle,
            installationInstructionsTitle,
            safetyInstructionsTitle,
            onInstallByTechnicianClicked,
            onAssemblyInstructionsClicked,
            { onSafetyWarningForClicked() }
        )
    }
}

/**
 * The product details route in the form the navigation's Java calls it: [viewModel] where the
 * caller has one, else the screen's own from Koin.
 */
@Composable
internal fun render(sku: String, onBack: () -> Unit, hostState: SnackbarHostState, viewModel: ProductDetailsViewModel?) {
    // Java cannot use Kotlin default arguments without @JvmOverloads. This elvis fallback does the
    // defaulting for Java callers that pass null.
    ProductDetailsRoute(sku, onBack, hostState, viewModel ?: koinViewModel())
}
