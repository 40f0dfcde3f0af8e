package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelFormatter
import app.model.DehumidifierOption
import app.ui11.AppText as Text
import theme.AppTheme
import wellbeing.WellbeingDehumidifier

// The bodies of the dehumidifier sections that AirQualityComposables.kt names for its compiled
// callers (app.country.select's bridges).

/** One row with [title]; a tap hands [option] (the dehumidifier's selected option) to [onSelect]. */
@Composable
internal fun OptionItemsRow(
    option: DehumidifierOption?,
    title: String,
    onSelect: (DehumidifierOption?) -> Unit,
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clickable { onSelect(option) }
            .padding(horizontal = AppTheme.spacing.mediumLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            maxLines = 2,
        )
    }
}

/**
 * The rows of [dehumidifier]'s readings: each row's texts merge into one node, its bar takes the
 * reading's band colour and a divider follows every row but the last.
 */
@Composable
internal fun ReadingRows(dehumidifier: WellbeingDehumidifier) {
    val readings = dehumidifier.readings
    Column {
        readings.forEachIndexed { index, reading ->
            SensorRow(
                Modifier.semantics(mergeDescendants = true) {},
                LabelFormatter.format(reading.type),
                reading.label,
                qualityColor(reading.level).value.toLong(),
                ListPositions.positionOf(index, readings).hasDivider(),
            )
        }
    }
}
