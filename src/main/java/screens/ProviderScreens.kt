package screens

import accounts.LinkedProvider
import actions.ScreenActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui11.composeInline

/** The phone prefix list's and the linked providers' destinations, in the form in which the written-out destination bodies call them. */
object ProviderScreens {
    /** The user's ([displayName]) countries of the phone prefix list, each with its dial code; a tap hands the entry to [onSelect], the back button runs [onBack]. */
    @Suppress("UNCHECKED_CAST")
    fun ProviderListScreen(
        entries: List<Any?>,
        displayName: String,
        onSelect: Function1<*, *>,
        onBack: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val select = onSelect as (Any?) -> Any?
        composeInline(composer, 0) {
            Column((modifier ?: Modifier).fillMaxWidth()) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text(displayName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
                entries.forEach { entry ->
                    Text(
                        (entry as? app.country.Country)?.let { "${it.code} ${it.dialCode.orEmpty()}" }.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable { select(entry) }.padding(16.dp),
                    )
                }
            }
        }
    }

    /** One provider's detail: its id, with a back button. */
    fun ProviderDetailScreen(provider: LinkedProvider, actions: ScreenActions, navController: NavHostController, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column(Modifier.fillMaxWidth()) {
                IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text(provider.id(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
            }
        }
    }
}
