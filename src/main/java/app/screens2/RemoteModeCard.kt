package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.filter3.FilterType
import app.ui11.composeInline
import content.ContentItem

/** The hob filter screen under the name the appliance routes call it by (route 2, "hobFilter"). */
object RemoteModeCard {
    /** The hob filter screen of [applianceId]'s [filterType] filter. */
    @Composable
    @JvmStatic
    fun showHobFilter(navController: NavController, applianceId: String, filterType: FilterType) {
        ScreenRouter.FilterRoute(navController, applianceId, filterType, false)
    }

    /**
     * One mode of the remote mode card, in the compiled form in which Java calls it
     * (app.compose3.ComposeLambdaDispatcher kind 26: the modifier, the mode's item, the select
     * action, then the Composer and its changed flags): a row with the item's content as text;
     * a click hands the item to [onSelect].
     */
    @JvmStatic
    fun ModeSection(modifier: Modifier, item: ContentItem, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeInline(composer, changed) {
            Text(
                text = item.source?.toString().orEmpty(),
                modifier = modifier.clickable { onSelect(item) }.padding(16.dp),
            )
        }

    /**
     * The card's text in the compiled form in which Java calls it (app.filter.maintenance.ActionSlotContent
     * kind 0): [textKey] resolved with [labelResolver].
     */
    @JvmStatic
    fun render(textKey: app.api.TextKey, labelResolver: app.connectivity2.LabelResolver, composer: Composer, changed: Int) =
        composeInline(composer, changed) {
            Text(text = labelResolver.getString(textKey), modifier = Modifier.padding(16.dp))
        }

    /**
     * One step of a filter's instructions in the compiled form app.coroutine7.DispatchLambda (kind
     * 4) calls: its tab title where it has one over its description.
     */
    @JvmStatic
    fun RemoteModeCardContent(step: app.filter3.StepDetail, labelResolver: app.connectivity2.LabelResolver, composer: Composer, changed: Int) =
        composeInline(composer, changed) { StepDetailCard(step, labelResolver) }

    /** A mode card in [modifier] with its [title]; a tap gives the card's [index] to [onSelect]. */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier, title: String, index: Int, onSelect: (Int) -> Unit) {
        androidx.compose.material3.Card(modifier = modifier.clickable { onSelect(index) }) {
            Text(text = title, modifier = Modifier.padding(16.dp))
        }
    }

    /**
     * A mode card of no title in the compiled form (app.welvevia.ui.KindedLambda kind 5): [card]
     * with an empty title; a tap gives the card's [index] to [onSelect].
     */
    @JvmStatic
    @Composable
    fun Render(modifier: Modifier, index: Int, onSelect: (Int) -> Unit) {
        card(modifier, "", index, onSelect)
    }
}
