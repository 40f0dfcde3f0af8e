package details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables
import cleaning.CleaningHistory

/**
 * The body of the cleaning history screen: its details (charts, totals and the sessions section)
 * drawn by ScreenComposables.DetailsContent; [kind] is its lambda number.
 */
fun HistoryScreenContent(
    history: CleaningHistory?,
    areaUnit: String,
    labelResolver: LabelResolver,
    navController: NavController,
    applianceId: String,
    kind: Int,
): @Composable () -> Unit = {
    ScreenComposables.DetailsContent(history, areaUnit, labelResolver, navController, applianceId, currentComposer, 0)
}
