/*
 * Builds the product details page and the actions it is wired with. InstallationDocumentAction
 * picks an installation url by its kind and asks the view model to open it as a manual.
 * ProductDetailsErrorEffect runs in a coroutine, reports a failed load and then shows the generic
 * error message. ProductDetailsContent lays out the page with collapsible sections whose open
 * state is kept locally by label. Each toggle is also passed to onSectionToggle.
 */
package productdetailsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productdetails.ProductDetailsViewModel
import app.api.Keys
import errors.ErrorReporter
import installation.RiskLevel
import kotlinx.coroutines.CoroutineScope
import localization.Localizer
import messages.MessageHostState
import productdetails.ProductDetailsViewState

/** Opens the installation's high-risk document (kind 0) or its instructions (kind 1). */
internal class InstallationDocumentAction(
    private val viewModel: ProductDetailsViewModel,
    private val details: ProductDetailsViewState.Content,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 takes the instructions url, so kind 1 and kind 5 both open
        // instructionsUrl; either url may be null.
        val url = if (kind == 0) details.installation.highRiskUrl else details.installation.instructionsUrl
        viewModel.openUrl(app.productdetails.ContentType2.MANUAL, url)
    }
}

/** The product details' error: reported, and the error message shown. */
class ProductDetailsErrorEffect(
    private val errorReporter: ErrorReporter,
    private val messageHost: MessageHostState,
    private val localizer: Localizer,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The report is a fixed text and does not carry the failure's cause.
        errorReporter.report("product details could not be loaded")
        messageHost.show(Keys.keyOf("Error_SomethingWentWrong_Title"))
    }
}

/**
 * The product details page: header, product, overview, the documents (each clickable), the
 * installation's calls to action, pricing and specifications. A section's title opens or closes it.
 */
@Composable
fun ProductDetailsContent(
    modifier: Modifier?,
    header: String?,
    product: ProductDetailsViewState.Product,
    overview: String?,
    documents: List<ProductDetailsViewState.Document>,
    installation: ProductDetailsViewState.Installation,
    pricing: String?,
    specifications: List<Pair<String, String>>,
    isMediumRisk: Boolean,
    title: String,
    overviewLabel: String,
    documentsLabel: String,
    safetyHeading: String,
    specificationsLabel: String,
    safetyAltText: String,
    highRiskCta: String,
    installationCta: String,
    safetyCta: String,
    expandedAltText: String,
    collapsedAltText: String,
    onSectionToggle: (Any?) -> Unit,
    onHighRiskClick: () -> Unit,
    onInstallationClick: () -> Unit,
    onSafetyClick: (String?) -> Unit,
    onDocumentClick: (ProductDetailsViewState.Document) -> Unit,
) {
    // The labels of the open sections, remembered across recompositions and empty at first, so
    // every section starts closed; two sections with the same label open and close together.
    val open = remember { mutableStateOf(setOf<String>()) }
    @Composable
    fun section(label: String, body: @Composable () -> Unit) {
        val isOpen = label in open.value
        Text(
            "$label (${if (isOpen) expandedAltText else collapsedAltText})",
            Modifier.clickable {
                // The whole set is replaced, which lets the state notice the change; for example,
                // {} plus Overview gives {Overview}, and a second click removes it.
                open.value = if (isOpen) open.value - label else open.value + label
                // Called after the local state changes, on every open and on every close.
                onSectionToggle(label)
            }.padding(vertical = 8.dp),
        )
        // A closed section composes only its title line.
        if (isOpen) body()
    }
    // A null modifier falls back to the empty Modifier.
    Column(modifier ?: Modifier) {
        Text(title)
        header?.let { Text(it) }
        Text(product.name)
        pricing?.let { Text(it) }
        section(overviewLabel) { overview?.let { Text(it) } }
        section(documentsLabel) {
            documents.forEach { document -> Text(document.title, Modifier.clickable { onDocumentClick(document) }.padding(4.dp)) }
        }
        section(specificationsLabel) { specifications.forEach { (name, value) -> Text("$name: $value") } }
        Text(safetyHeading, Modifier.padding(top = 8.dp))
        // Shown when the caller flags medium risk or the installation is High; any other case
        // shows only the installation and safety links.
        if (isMediumRisk || installation.riskLevel == RiskLevel.High) {
            Text(highRiskCta, Modifier.clickable(onClick = onHighRiskClick).padding(4.dp))
        }
        Text(installationCta, Modifier.clickable(onClick = onInstallationClick).padding(4.dp))
        // Unlike the other two links, this one hands its url, possibly null, to the handler.
        Text(safetyCta, Modifier.clickable { onSafetyClick(installation.safetyUrl) }.padding(4.dp))
    }
}
