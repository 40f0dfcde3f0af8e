package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance24.ProvisioningState
import theme.AppTheme

/**
 * The screen of a guided cooking session (the session's form of RecipeScaffold): a back button and,
 * when [showTitle], the recipe's title; below it [RecipeSessionLayout] of the session's [state].
 */
@Composable
fun RecipeSessionScaffold(
    navController: NavController,
    state: ProvisioningState,
    showTitle: Boolean,
    title: String,
    onStepAction: () -> Unit,
    content: Any?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            if (showTitle) {
                Text(text = state.recipeTitle, style = AppTheme.typography.title)
            }
        }
        RecipeSessionLayout(state, title, null, onStepAction, content)
    }
}

/**
 * The body of a guided cooking session (the session's form of RecipeLayout): [title] and [detail]
 * where given, a progress indicator while the session loads, the recipe's steps (the active one
 * marked; a tap on it runs [onStepAction]), then [content] (a composable lambda object of no
 * parameter).
 */
@Composable
fun RecipeSessionLayout(
    state: ProvisioningState,
    title: String?,
    detail: String?,
    onStepAction: () -> Unit,
    content: Any?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (!title.isNullOrEmpty()) Text(text = title, style = AppTheme.typography.headline)
        if (!detail.isNullOrEmpty()) Text(text = detail, style = AppTheme.typography.body)
        if (state.isLoading || state.progress) {
            CircularProgressIndicator(modifier = Modifier.padding(vertical = 16.dp))
        }
        state.steps.forEach { step ->
            val active = step.stepId == state.activeStep?.stepId
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = active && !state.isStartProgramDisabled, onClick = onStepAction)
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    text = step.title,
                    style = AppTheme.typography.body,
                    color = if (active) AppTheme.colors.primary else AppTheme.colors.textPrimary,
                )
                Text(text = step.description, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
            }
        }
        invokeContent(content, currentComposer, 0)
    }
}
