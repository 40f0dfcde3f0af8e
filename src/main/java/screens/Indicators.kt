package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import indicator.IndicatorType

/** Indicators, in the compiled form that hand-compiled screens call (with their composer). */
object Indicators {
    /** The level a slider stands on: its [label], on [modifier]. */
    @JvmStatic
    fun levelIndicator(modifier: Modifier, label: String, type: IndicatorType, composer: Composer, changed: Int) {
        composeInline(composer, changed) { Text(label, modifier) }
    }
}
