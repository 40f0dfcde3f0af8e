package programrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance5.DishProgramAssistantViewModel
import language.LanguageService
import program.CookerImage
import program.PresentableOption
import selection.ProgramSelection
import theme.AppTheme

/**
 * One row of a cooker's option list: [option]'s title, [topPadding] below the row before it (a Dp,
 * or none), drawn highlighted when [highlighted]; a tap hands the option to [onClick] unless the row
 * is [locked].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProgramOptionRow(
    topPadding: Any,
    option: PresentableOption,
    selectedCookerImage: CookerImage,
    onClick: (PresentableOption) -> Unit,
    selection: ProgramSelection,
    highlighted: Boolean,
    locked: Boolean,
    cookerViewModel: DishProgramAssistantViewModel?,
    navController: NavController,
    languageService: LanguageService,
) {
    val padding = topPadding as? Dp ?: 0.dp
    var modifier = Modifier.fillMaxWidth().padding(top = padding)
    if (highlighted) modifier = modifier.background(AppTheme.colors.textPrimary.copy(alpha = 0.08f))
    if (!locked) modifier = modifier.clickable { onClick(option) }
    Row(modifier = modifier.padding(vertical = 12.dp)) {
        Text(
            text = option.title,
            style = AppTheme.typography.body,
            color = if (locked) AppTheme.colors.textPrimary.copy(alpha = 0.4f) else AppTheme.colors.textPrimary,
        )
    }
}
