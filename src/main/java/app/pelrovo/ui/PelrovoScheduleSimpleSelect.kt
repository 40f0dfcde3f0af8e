/*
 * Shows a tank's dose estimates as a read-only table: the description at the top, one row per
 * estimate, and the maximum-weight text at the bottom. SpaceBetween pushes each dose to the right
 * edge, away from its weight. The composable only reads PelrovoTankDosageData and handles no taps.
 */
package app.pelrovo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The dose estimates of a tank: its description, then one row per estimate with the load's
 * weight and the dose it takes.
 */
@Composable
fun PelrovoScheduleSimpleSelect(dosageData: PelrovoTankDosageData) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = dosageData.dosageEstimatesDescription)
        // With no estimates, only the description and the maximum-weight line appear.
        dosageData.dosageEstimates.forEach { estimate ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = estimate.weightDescribed)
                Text(text = estimate.doseDescribed)
            }
        }
        // The maximum-weight line comes after the rows and uses the same top padding.
        Text(modifier = Modifier.padding(top = 8.dp), text = dosageData.maxWeightDescribed)
    }
}
