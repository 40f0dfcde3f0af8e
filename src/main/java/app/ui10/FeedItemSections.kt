package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.brightness.ProductTier
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.feed.model.FeedItem as FeedExtraContent
import app.feed12.FeedContent
import app.feed12.FeedItem
import app.image.ResizeTransformation
import app.wellbeing.reducer.State

/*
 * The sections of a feed item's page that app.feed10's FeedItemContent draws. The filter cards'
 * content is given by no file: each shows its title key (the function's name), the placeholder
 * form of the tree's screens that no file describes.
 */

/** The feed item's header image from [url], [transformation]'s width wide; [title] describes it. */
@Composable
fun FeedImage(
    title: String,
    url: String,
    modifier: Modifier = Modifier,
    transformation: ResizeTransformation,
) {
    app.components.RemoteImage(
        url = url,
        contentDescription = title,
        modifier = modifier.width(transformation.width.dp),
        contentScale = ContentScale.FillWidth,
    )
}

/** The body of a feed item's page: the list of its extra content ([state]). */
@Composable
fun FeedItemBody(state: FeedExtraContent, dispatcher: ActionViewModel, feedEntry: FeedItem, navigator: NavController) {
    ItemList(state, dispatcher, feedEntry, navigator)
}

/** The humidity filter maintenance card: its title key. */
@Composable
fun HumidityFilterMaintenanceContent(labels: LabelResolver, navigator: NavController) {
    Text(text = "HumidityFilterMaintenanceContent", modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The air filter life card: its title key. */
@Composable
fun AirFilterLifeContent(labels: LabelResolver, dispatcher: ActionViewModel, feedEntry: FeedItem, navigator: NavController) {
    Text(text = "AirFilterLifeContent", modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The dust filter maintenance card of the appliance [applianceId]: its title key. */
@Composable
fun DustFilterMaintenanceContent(labels: LabelResolver, feedEntry: FeedItem, navigator: NavController, applianceId: String) {
    Text(text = "DustFilterMaintenanceContent", modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The filter life card: its title key. */
@Composable
fun FilterLifeContent(labels: LabelResolver, navigator: NavController) {
    Text(text = "FilterLifeContent", modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The HEPA filter clean card: its title key. */
@Composable
fun HepaFilterCleanContent(labels: LabelResolver, navigator: NavController, feedEntry: FeedItem, onAction: (String) -> Unit) {
    Text(text = "HepaFilterCleanContent", modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The filter notification's list: the [details]' list header and body, under its title. */
@Composable
fun ItemList(navigator: NavController, labels: LabelResolver, details: FeedContent, onAction: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        details.extendedContent.listItemHeaderText?.let { Text(text = it) }
        details.extendedContent.bodyContent?.let { Text(text = it) }
    }
}

/** The status card of the [appliance]: its name. */
@Composable
fun StatusCard(navigator: NavController, labels: LabelResolver, appliance: Appliance) {
    StatusCard(navigator, labels, appliance.name) {}
}

/** The hood filter notification's card: the [details]' title ([pncId]'s hood, of [productTier]). */
@Composable
fun LabeledCard(navigator: NavController, labels: LabelResolver, details: FeedContent, pncId: String, productTier: ProductTier?) {
    InfoCard(navigator, labels, details.cardTitle)
}

/** The appliance the app has selected (null: none, or not the app's state). */
fun currentAppliance(state: State): Appliance? = (state as? AppState)?.coreState?.applianceState?.current()
