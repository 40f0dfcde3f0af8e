package app.country.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import welvevia.WelveViaChildNode

/**
 * The sections of a flow row drawn from a [name], a list of program nodes and a selection
 * callback (the shape the program menu builds; ComposeSectionLambda holds the other sections).
 * Kind 5: a category of the program menu: its [name] (when given) over one entry per program;
 * an entry hands its node to [onSelect].
 */
@OptIn(ExperimentalLayoutApi::class)
class ComposeSectionLambda2(
    private val name: String?,
    private val programs: List<WelveViaChildNode>,
    private val onSelect: (WelveViaChildNode) -> Unit,
    private val kind: Int,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) {
            if (!name.isNullOrEmpty()) {
                Text(name, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
            programs.forEach { program ->
                Text(
                    text = program.localizedName.ifEmpty { program.name },
                    modifier = Modifier.clickable { onSelect(program) }.padding(8.dp),
                )
            }
        }
    }
}
