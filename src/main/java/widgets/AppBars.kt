package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation9.composeInto

/** App bars in the compiled form that hand-written callers use. */
object AppBars {
    /**
     * The map screen's app bar: a back control (the [navigator] goes back), the [title] and, by a tap
     * on it, the first page ([onPageSelected] with 0).
     */
    @JvmStatic
    fun mapAppBar(title: String?, navigator: NavController, onPageSelected: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) {
        composeInto(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("←", Modifier.clickable { navigator.popBackStack() }.padding(end = 16.dp))
                Text(title.orEmpty(), Modifier.weight(1f).clickable { onPageSelected(0) })
            }
        }
    }
}
