package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.Dimensions
import app.pricing.Overview
import app.pricing.PriceSection
import app.pricing.SafetyInformation
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails

/** The sections of the product details screen, from the images down to the installation notes. */

/** The product's image ([details]) with its promotion [badges] over it. */
@Composable
fun ProductImageSection(modifier: Modifier, details: ImageContentDetails, badges: List<String>) {
    Column(modifier.fillMaxWidth()) {
        RemoteImage(details.image, details.contentDescription, Modifier.fillMaxWidth())
        Row {
            badges.forEach { Text(it, Modifier.padding(4.dp)) }
        }
    }
}

/** The product's name, model, description and stock label. */
@Composable
fun ProductCoreSection(details: ProductCoreDetails) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(details.name)
        Text(details.model)
        Text(details.description)
        details.stockStatusLabel?.let { Text(it) }
    }
}

/**
 * The product's [price] with its unit price and discount, as the tree's [ModelQueries.ProductPrice]
 * draws them (the price with the promotion's percentage badge, the unit price, the lowest and the
 * struck-through original price); [title] and [subtitle] above it where given. Shown only while
 * [isVisible] (the product can be bought).
 */
@Composable
fun ProductPriceSection(modifier: Modifier, title: String?, subtitle: String?, price: PriceSection, isVisible: Boolean) {
    if (!isVisible) return
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        title?.let { Text(it) }
        subtitle?.let { Text(it) }
        ModelQueries.ProductPrice(modifier = Modifier, priceSection = price, isEnabled = true)
    }
}

/** The product information [text] under [title] and its [links]; a tapped link goes to [onLinkClicked]. */
@Composable
fun ProductInformationLinks(
    modifier: Modifier,
    text: String,
    title: String,
    links: List<String>,
    onLinkClicked: (String) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        if (text.isNotEmpty()) Text(text)
        links.forEach { link ->
            Text(link, Modifier.clickable { onLinkClicked(link) }.padding(vertical = 8.dp))
        }
    }
}

/** The product's safety information, one entry a row. */
@Composable
fun SafetyInformationList(modifier: Modifier, items: List<SafetyInformation>) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        items.forEach { item ->
            Row(Modifier.padding(vertical = 4.dp)) {
                RemoteImage(item.imageUrl, item.description, Modifier)
                Column {
                    Text(item.description)
                    Text(item.message)
                }
            }
        }
    }
}

/**
 * The specifications: a section that expands and collapses ([expandedAltText] and
 * [collapsedAltText] describe the two states) holding the [overview] under [overviewTitle], the
 * [documents] under [documentsTitle] (a tapped document goes to [onDocumentDownload]) and the
 * [specifications] under [specificationsTitle], with the safety warnings' title and alt text.
 * [header] stands above it where given; only while [isVisible].
 */
@Composable
fun ProductSpecificationsSection(
    modifier: Modifier,
    header: String?,
    isVisible: Boolean,
    overview: Overview,
    documents: Any?,
    specifications: Dimensions?,
    overviewTitle: String,
    documentsTitle: String,
    specificationsTitle: String,
    safetyWarningsTitle: String,
    safetyWarningsAltText: String,
    expandedAltText: String,
    collapsedAltText: String,
    onDocumentDownload: (String) -> Unit,
) {
    if (!isVisible) return
    var expanded by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        header?.let { Text(it) }
        Text(
            specificationsTitle,
            Modifier.clickable { expanded = !expanded },
        )
        Text(if (expanded) expandedAltText else collapsedAltText)
        if (expanded) {
            Text(overviewTitle)
            overview.toAttributes().forEach { Text("${it.title}: ${it.value}") }
            Text(documentsTitle)
            (documents as? List<*>).orEmpty().filterNotNull().forEach { document ->
                val link = document.toString()
                Text(link, Modifier.clickable { onDocumentDownload(link) })
            }
            specifications?.toAttributes().orEmpty().forEach { Text("${it.title}: ${it.value}") }
            Text(safetyWarningsTitle)
            Text(safetyWarningsAltText)
        }
    }
}

/**
 * The installation notes of [details]: the technician note under [technicianTitle] where a
 * professional must install it ([onInstallByTechnicianClicked]), the assembly instructions
 * ([onAssemblyInstructionsClicked]) and the safety warning article ([onSafetyWarningClicked]).
 */
@Composable
fun InstallationDetailsSection(
    modifier: Modifier,
    details: ProductLegalDetails,
    technicianTitle: String,
    installationInstructionsTitle: String,
    safetyInstructionsTitle: String,
    onInstallByTechnicianClicked: () -> Unit,
    onAssemblyInstructionsClicked: () -> Unit,
    onSafetyWarningClicked: () -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        if (details.isProfessionalTechnicianNeeded) {
            Text(technicianTitle, Modifier.clickable(onClick = onInstallByTechnicianClicked).padding(vertical = 8.dp))
        }
        if (details.assemblyInstructionsUrl.isNotEmpty()) {
            Text(installationInstructionsTitle, Modifier.clickable(onClick = onAssemblyInstructionsClicked).padding(vertical = 8.dp))
        }
        if (details.safetyWarningArticleUrl.isNotEmpty()) {
            Text(safetyInstructionsTitle, Modifier.clickable(onClick = onSafetyWarningClicked).padding(vertical = 8.dp))
        }
    }
}
