/*
 * Draws the doses of PelrovoTankDosageData as a single-choice radio list. It keeps no state of its
 * own, so the marked row changes only when the caller passes a new dosage after onValueChanged
 * fires.
 */
package app.pelrovo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The doses a tank offers, one selectable row each; [dosage] is chosen, a tap hands the row's dose to [onValueChanged]. */
@Composable
fun DosageSelector(
    dosageData: PelrovoTankDosageData,
    dosage: Dosage,
    onValueChanged: (Dosage) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows are matched by value, not by identity, so options that share a value all show as
        // selected.
        dosageData.dosages.forEach { option ->
            val selected = option.value == dosage.value
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = { onValueChanged(option) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button repeats the row's click, so tapping either one reports the same
                // option.
                RadioButton(selected = selected, onClick = { onValueChanged(option) })
                Text(text = option.valueText)
            }
        }
    }
}
