package app.feedback3

import app.labels.LabelSource
import androidx.compose.runtime.Composer
import adapters.ComposeBridge
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.sp

internal class SizedProgressContent(
    private val iconProvider: LabelSource,
    private val kind: Int
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        // Skips the content when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Kind 0 sizes the text at half of scope.maxHeight, any other kind at 70%; for example, with
            // maxHeight = 40 the result is 20 or 28.
            val percent = if (kind == 0) 0.5 else 0.7
            val fontSize = (scope.maxHeight.value * percent).sp.packedValue

            ComposeBridge.Text(
                iconProvider.text(), null, 0L,
                fontSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131062
            )
        }
    }
}
