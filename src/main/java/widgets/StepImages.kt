package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import app.ui11.composeInline

/** The images of instruction steps, in compiled form (their callers pass the Composer). */
object StepImages {
    /** The step's image at [url], on [modifier] (a 64 dp square where none is given). */
    @JvmStatic
    fun stepImage(url: String, background: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        composeInline(composer, changed) {
            RemoteImage(url = url, contentDescription = null, modifier = modifier ?: Modifier.size(64.dp))
        }
    }
}
