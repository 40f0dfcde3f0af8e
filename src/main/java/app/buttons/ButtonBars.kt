package app.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.CardStyle

/** [buttons.ButtonBar] in its compiled form (explicit Composer, changed flags and default mask). */
object ButtonBars {
    @JvmStatic
    fun ButtonBar(
        modifier: Modifier?,
        params: CardStyle,
        enabled: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ButtonBarsBridge.buttonBar(modifier, params, enabled, content, composer, defaults)
    }
}
