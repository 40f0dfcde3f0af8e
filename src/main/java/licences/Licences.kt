package licences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/** One third-party library the app uses, with its licence. */
data class LicenceEntry(
    val name: String,
    val licence: String,
    val url: String = "",
)

/** The app's licence list, which the licences screen shows: the licences route fills it from the store's AppState.openSourceLicenses. */
object LicenceList {
    @JvmField
    val entries: MutableStateFlow<List<LicenceEntry>> = MutableStateFlow(emptyList())
}

/** Draws one row of the licence list; a tap opens the licence's page ([LicenceEntry.url]). */
class LicenceItemFactory {
    @Composable
    fun Item(entry: LicenceEntry) {
        val uriHandler = LocalUriHandler.current
        Column(modifier = Modifier.fillMaxWidth().clickable(enabled = entry.url.isNotEmpty()) { uriHandler.openUri(entry.url) }.padding(vertical = 8.dp)) {
            Text(text = entry.name)
            if (entry.licence.isNotEmpty()) Text(text = entry.licence)
            if (entry.url.isNotEmpty()) Text(text = entry.url)
        }
    }
}

/** One list row per entry, drawn by [factory]. */
fun LazyListScope.licenceEntries(entries: List<LicenceEntry>, factory: LicenceItemFactory) {
    items(entries) { factory.Item(it) }
}
