package promotions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Page [page] of the promotions pager: the offers of that tab, one row each; an offer with a
 * route opens it when tapped. A page past the last tab is empty.
 */
@Composable
fun PromotionsPage(page: Int, tabs: PromotionsTabs, navigator: NavController) {
    val tab = tabs.tabs.getOrNull(page) ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        tab.offers.forEach { offer ->
            val route = offer.route
            Text(
                text = offer.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (route != null) Modifier.clickable { navigator.navigate(route) } else Modifier)
                    .padding(16.dp),
            )
        }
    }
}
