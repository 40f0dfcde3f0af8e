package app.appliance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.feed12.ExtendedDescription2
import app.feed12.FeedExtendedContentListItem
import app.feed8.FeedV2ExpandedViewState
import app.feed8.ItemLoader

/**
 * The body of the expanded feed view (app.ui11.FeedHelpers.TopNavBar): the components of
 * [uiState] that [itemLoader] loaded, in their order. Rows show their text, or the text under
 * their resource id when they say so; descriptions show their summary, rows and body; a feed V2
 * item's components (app.feed8.showEntry) are drawn as its card draws them, but a body shows its
 * bullets too (app.ui11.renderComponent).
 */
@Composable
fun DispatchLambda(uiState: State<FeedV2ExpandedViewState>, itemLoader: ItemLoader) {
    val labelResolver = LabelResolver()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        uiState.value.extendedViewComponents.orEmpty().forEachIndexed { index, component ->
            when (component) {
                // A body with its bullets, as the interactive renderer draws it (a body hands on no action).
                is app.feed7.Body -> app.ui11.renderComponent(index, component) { }
                is app.feed7.FeedSection -> app.ui11.renderReadOnlyComponent(index, component)
                is FeedExtendedContentListItem -> Row(labelResolver, component)
                is ExtendedDescription2 -> {
                    if (component.summary.isNotEmpty()) Text(component.summary)
                    component.sections.forEach { Row(labelResolver, it) }
                    if (component.body.isNotEmpty()) Text(component.body)
                }
                is String -> Text(component)
                else -> Unit
            }
        }
    }
}

@Composable
private fun Row(labelResolver: LabelResolver, item: FeedExtendedContentListItem) {
    Text(
        text = if (item.useResourceIdAsText) labelResolver.getString(item.resourceId) else item.text,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}
