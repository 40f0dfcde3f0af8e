package app.ui11

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver

/** The instructions of a recipe step, one text each (smaller when [compact]). */
@Composable
fun InstructionItems(instructions: List<String>, compact: Boolean, labels: LabelResolver) {
    for (instruction in instructions) {
        Text(instruction, style = if (compact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium)
    }
}
