package historylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver

/**
 * The sessions section of the cleaning history's details: a row that opens the robot's list of
 * cleaning sessions (the nav graph's rvcHistoryCleaningListingView); [kind] is its lambda number.
 */
fun HistoryListContent(
    labelResolver: LabelResolver,
    navController: NavController,
    applianceId: String,
    kind: Int,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("rvcHistoryCleaningListingView/$applianceId") }
            .padding(16.dp),
    ) {
        Text(labelResolver.getString("Remote_History_Title"))
    }
}
