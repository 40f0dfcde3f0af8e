package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.common.model.TitledItem
import app.dehumidifier.DrainSetBuilder
import app.product.ProductLine
import kotlin.math.max
import kotlin.math.min

/** The parts of the main screens' bars (NavScreens). */
object ScreenContent {

    /**
     * The bottom bar of the main screens: one tab per entry of [items] (its icon, its title, a
     * badge while the entry is flagged); tapping a tab opens its route.
     */
    @JvmStatic
    @Composable
    fun DisplayContentScreen(
        navController: NavController,
        hasNewDot: Boolean,
        hasHouseholds: Boolean,
        isFeedV2FlagEnabled: Boolean,
        items: List<*>,
    ) {
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        NavigationBar {
            items.filterIsInstance<TitledItem>().forEach { item ->
                NavigationBarItem(
                    selected = item.id != null && item.id == currentRoute,
                    onClick = {
                        val route = item.id
                        if (route != null && route != currentRoute) {
                            navController.navigate(route) { launchSingleTop = true }
                        }
                    },
                    icon = {
                        BadgedBox(badge = { if (item.enabled) Badge() }) {
                            Icon(painter = painterResource(item.iconRes), contentDescription = item.title)
                        }
                    },
                    label = { Text(item.title) },
                )
            }
        }
    }

    /** The drain texts of the dehumidifier of [productLine] (model [modelNumber]) under a top bar. */
    @Composable
    fun showTopProductBar(drainSetBuilder: DrainSetBuilder, productLine: ProductLine, modelNumber: String) {
        val drainSet = drainSetBuilder.buildDrainSet(productLine, modelNumber)
        Column(modifier = Modifier.padding(16.dp)) {
            Text(drainSet.drainBucketHeaderText)
            Text(drainSet.drainBucketInstructionsText, modifier = Modifier.padding(top = 8.dp))
        }
    }

    /**
     * The contrast ratio of [textColor] over [backgroundColor] covered by [selectionColor] at
     * [selectionAlpha] (the WCAG ratio, 1 to 21).
     */
    fun contrastRatio(selectionColor: Color, selectionAlpha: Float, textColor: Color, backgroundColor: Color): Float {
        val background = selectionColor.copy(alpha = selectionAlpha).compositeOver(backgroundColor)
        val text = textColor.compositeOver(background)
        val first = text.luminance() + 0.05f
        val second = background.luminance() + 0.05f
        return max(first, second) / min(first, second)
    }
}
