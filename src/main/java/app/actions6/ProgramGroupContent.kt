package app.actions6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import appliance.oven.CookingCategory
import catalog.ProgramItem

/**
 * The rows of a group of programs: each program's title with a radio button that is on for the
 * [clickedProgram]; tapping a row picks its program.
 */
@Composable
fun ProgramGroupContent(
    programs: List<ProgramItem>,
    clickedProgram: ProgramItem,
    labelResolver: LabelResolver,
    onSelectProgram: (ProgramItem) -> Unit,
) {
    programs.forEach { program ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelectProgram(program) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = labelResolver.resolveLabel(program.selection.program.title),
                modifier = Modifier.weight(1f),
            )
            RadioButton(
                selected = program.selection == clickedProgram.selection,
                onClick = { onSelectProgram(program) },
            )
        }
    }
}

/** The footnote of the category, shown under its group (the hint the program list reads). */
internal val CookingCategory.hint get() = footNote
