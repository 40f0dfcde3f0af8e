package Z

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The composed modifier (kind 1) that pads its content by [insets] (the status bars'). */
class f_2(private val kind: Int, private val insets: WindowInsets) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1519014853)
        val padded = modifier.windowInsetsPadding(insets)
        composer.endReplaceGroup()
        return padded
    }
}
