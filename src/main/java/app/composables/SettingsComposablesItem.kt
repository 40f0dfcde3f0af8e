package app.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextSegment
import app.ui11.composeInline
import kotlin.jvm.internal.FunctionBase

/**
 * Composable bodies of the FAQ screens; [kind] picks the body. Kind 20: an FAQ entry's card
 * ([second] its text segments: heading, body and footnote); kind 28: the scrolling sheet body
 * ([first] its scroll state). Kind 20 is a card's content (with its column scope), kind 28 plain
 * content: [arity] tells the runtime's arity check which form the kind takes.
 */
class SettingsComposablesItem(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, FunctionBase<Any?> {
    override val arity: Int get() = if (kind == 28) 2 else 3

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            28 -> composeInline(composer as Composer, 0) {
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(first as ScrollState),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {}
            }
            else -> composeInline(composer as Composer, 0) {
                val segments = (second as? List<*>).orEmpty().filterIsInstance<TextSegment>()
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    segments.forEachIndexed { index, segment ->
                        Text(
                            segment.text,
                            style = if (index == 0) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}
