package app.country2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.reader.FavoriteEditViewModel
import app.ui11.composeInline
import app.veltedex.WelveViaOptionsViewState

/**
 * The bodies of [CountrySelectionScreen]'s compiled-form entries. No file describes their layout:
 * each is the plainest form its callers allow.
 */
object CountryScreens {
    /** The options of [state] under its title (a spinner while it loads); a tap reports the option to [onSelect]. */
    @JvmStatic
    fun CountryContent(state: WelveViaOptionsViewState, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(state.topBarTitle)
                if (state.isLoading) {
                    CircularProgressIndicator()
                } else {
                    for (option in state.listOfOptions) {
                        val label = option.localizedName.ifEmpty { option.name }
                        val text = if (option == state.selectedOption) "• $label" else label
                        Text(text, modifier = Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(vertical = 8.dp))
                    }
                }
            }
        }
    }

    /**
     * The zone editor's choices: three rows calling [onFirst], [onSecond] and [onThird], and a row
     * that hands the nav controller and the editor's view model on to [onNavigate].
     */
    @JvmStatic
    fun ZoneEditor(
        host: ActionViewModel,
        navController: NavHostController,
        onFirst: () -> Any?,
        onSecond: () -> Any?,
        onThird: () -> Any?,
        onNavigate: (Any?, Any?) -> Any?,
        viewModel: FavoriteEditViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = { onFirst() }) { Text("") }
                TextButton(onClick = { onSecond() }) { Text("") }
                TextButton(onClick = { onThird() }) { Text("") }
                TextButton(onClick = { onNavigate(navController, viewModel) }) { Text("") }
            }
        }
    }
}
