package app.settings.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.textKey
import app.connectivity2.LabelResolver
import app.floorplan.RoomFloorMaterialDto

/**
 * The room clean editor's room row (app.editor2.ApplianceContentComposable): the room type header
 * over [subtitle] and the room's floor material; while [isRoomEnabled] a tap opens the room's floor
 * material screen (roomFloorMaterialViewRoute/<room id>). Without a [room] the row is not tappable.
 */
@Composable
fun WheretoCleanContent(
    labels: LabelResolver,
    room: RoomFloorMaterialDto?,
    isRoomEnabled: Boolean,
    navController: NavController,
    subtitle: String?,
) {
    val clickable = isRoomEnabled && room != null
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = clickable) { navController.navigate("roomFloorMaterialViewRoute/" + room?.roomId) }
            .padding(16.dp),
    ) {
        Text(text = labels.getString(textKey("Maps_RoomType")), style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) {
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        if (room != null) {
            Text(text = room.floorMaterial, style = MaterialTheme.typography.bodySmall)
        }
    }
}
