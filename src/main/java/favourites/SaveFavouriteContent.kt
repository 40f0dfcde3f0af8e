/*
 * Shows the save-favourite form over state holders the caller owns. The field writes name, and the
 * button passes the name, the rule and an error text to viewModel.save. Once uiState reports a
 * save, the form gives way to one back navigation.
 */
package favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.ResourceStrings

/**
 * The body of the save-favourite screen: the name field (limited by [controlId]'s rule) and the
 * save button; a saved favourite goes back.
 */
@Composable
fun SaveFavouriteContent(
    navController: NavController,
    uiState: SaveFavouriteUiState,
    viewModel: SaveFavouriteViewModel,
    controlId: MutableState<NamingRule>,
    name: MutableState<String?>,
    animationPlaying: MutableState<String>,
) {
    if (uiState.isSaved) {
        // Keyed on Unit, the pop runs once while isSaved stays true, not on each recomposition.
        LaunchedEffect(Unit) { navController.popBackStack() }
        return
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A null name shows as empty; a 30-character input under NAMING_24CHARS keeps its first 24
        // characters.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = name.value.orEmpty(),
            singleLine = true,
            label = { Text(ResourceStrings.formatString("Name_Label")) },
            onValueChange = { name.value = it.take(controlId.value.maxLength()) },
        )
        // save itself rejects blank names, emitting the error text instead of saving.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.save(name.value.orEmpty(), controlId.value, ResourceStrings.formatString("Snackbar_CantApply_Err"))
            },
        ) {
            Text(ResourceStrings.formatString("Save_Button"))
        }
    }
}
