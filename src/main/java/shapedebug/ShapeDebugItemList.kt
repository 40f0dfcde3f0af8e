/*
 * Draws the shape debug list: a fixed "Components" header, then a column with one full-width row
 * per item, each followed by a divider. Tapping a row navigates the given NavController to that
 * item's route.
 */
package shapedebug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** The header above the shape debug list. */
@Composable
fun ShapeDebugHeader() {
    Text(
        text = "Components",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/** The shape debug entries, one row each; a row opens its entry's route. */
@Composable
fun ShapeDebugItemList(items: List<ShapeDebugItem>, navController: NavController) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows keep the order of items as passed, since nothing is sorted here. In each row's
        // modifier chain clickable comes before padding, so the padded area is tappable too.
        items.forEach { item ->
            Text(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { navController.navigate(item.route) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            // Every row, the last one included, gets a divider below it.
            HorizontalDivider()
        }
    }
}
