/*
 * Two composable sheet bodies, each a padded column of text lines and buttons spaced 8dp apart.
 * RecipeReview reads its ingredients from RecipeState, takes its button labels from
 * LanguageService, and connects its buttons to RecipeHandler's closeReview and startRecipe.
 * StepIngredients gets its list and its close callback as plain parameters. Neither body keeps any
 * state of its own.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import language.LanguageService
import recipe.RecipeHandler
import recipe.RecipeState

/** The recipe review sheet: the recipe's ingredients, and the buttons that start the recipe or close the review. */
@Composable
fun RecipeReview(languageService: LanguageService, handler: RecipeHandler, state: RecipeState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each ingredient becomes one Text line, in list order; an empty list leaves only the
        // buttons.
        state.ingredients.forEach { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = handler::closeReview) { Text(languageService.getString(Keys.keyOf("Cancel_Button"))) }
            Button(onClick = handler::startRecipe) { Text(languageService.getString(Keys.keyOf("Start_Button"))) }
        }
    }
}

/** The ingredients of step [stepIndex] (its number shown from 1), with a button that closes the sheet. */
@Composable
fun StepIngredients(ingredients: List<String>, stepIndex: Int, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index counts from zero but is shown from one, so stepIndex 0 appears as "1".
        Text("${stepIndex + 1}", style = MaterialTheme.typography.titleMedium)
        ingredients.forEach { Text(it) }
        // The close label is the platform's own OK string resource, not a LanguageService key.
        TextButton(onClick = onClose) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
    }
}
