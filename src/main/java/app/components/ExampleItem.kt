package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation12.VoiceProviderInstruction
import theme.AppTheme

/**
 * One entry of a voice assistant's examples, in its compiled form: the [instruction]'s heading,
 * and while [isSelected] its example lines below it; a tap hands the instruction to [onClick].
 */
fun ExampleItem(
    modifier: Modifier,
    instruction: VoiceProviderInstruction,
    isSelected: Boolean,
    onClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val text = if (isSelected) (listOf(instruction.title) + instruction.lines).joinToString("\n") else instruction.title
    StyledText(
        modifier.fillMaxWidth().clickable { onClick(instruction) }.padding(vertical = 12.dp), text, 0,
        AppTheme.typography.bodyStyle(), AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
        composer, 0, 0, 0b111111100100,
    )
}
