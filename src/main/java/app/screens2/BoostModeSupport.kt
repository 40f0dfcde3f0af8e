package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.chart2.LabelValueData
import app.chart2.VerticalPosition
import app.connectivity2.LabelResolver

/** The text of [formatKey] with [arg0] filled in. */
fun LabelResolver.getFormattedString(formatKey: TextKey?, arg0: String): String = getFormattedString(formatKey, *arrayOf(arg0))

/** A list of label and value rows under an optional [header]; [position] says on which side the divider runs. */
@Composable
fun LabelValueList(modifier: Modifier, position: VerticalPosition, header: String?, data: LabelValueData) {
    Column(modifier) {
        if (header != null) {
            Text(header, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(vertical = 8.dp))
        }
        if (position == VerticalPosition.TOP) HorizontalDivider()
        for (item in data.items) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(item.title, style = MaterialTheme.typography.bodyMedium)
                Text(item.value, style = MaterialTheme.typography.bodyMedium)
            }
        }
        if (position == VerticalPosition.BOTTOM) HorizontalDivider()
    }
}

val app.coldstorage.BoostMode.id: Int get() = index

val app.coldstorage.BoostMode.titleKey: TextKey get() = boostModeTitle

val app.coldstorage.BoostMode.descriptionKey: TextKey get() = boostModeDescription

/** How long before use the boost should be started, in hours. */
val app.coldstorage.BoostMode.advanceTime: String get() = recommendedTimeBeforeStart

val app.coldstorage.BoostMode.dialogTitleKey: TextKey get() = switchDialogTitle

val app.coldstorage.BoostMode.dialogBodyKey: TextKey get() = switchDialogBody

/** A theme size that is already in dp, read where the screens convert the float form with `.dp`. */
val androidx.compose.ui.unit.Dp.dp: androidx.compose.ui.unit.Dp get() = this
