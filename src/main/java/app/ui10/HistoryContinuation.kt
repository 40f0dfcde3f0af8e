@file:JvmName("HistoryContinuation")
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dispatch6.ApplianceHeroBarItem

/**
 * One item of an appliance's hero bar (the compiled form that app.dispatch6.ContentLambda
 * restarts): the item's image over its background image (where it has one), [iconSize] dp wide,
 * and its title below in at most [titleMaxLines] lines, read out as the item's description. No
 * file says what the two ints are: icon size and title lines are placeholders.
 */
@Composable
fun HeroBarItem(item: ApplianceHeroBarItem, iconSize: Int, titleMaxLines: Int) {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(iconSize.coerceAtLeast(1).dp), contentAlignment = Alignment.Center) {
            item.backgroundToken?.let { Image(painter = painterResource(it), contentDescription = null) }
            Image(painter = painterResource(item.imageToken), contentDescription = null)
        }
        if (item.title.isNotEmpty()) {
            Text(text = item.title, maxLines = titleMaxLines.coerceAtLeast(1), overflow = TextOverflow.Ellipsis)
        }
    }
}
