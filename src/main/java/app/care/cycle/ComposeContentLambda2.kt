package app.care.cycle

import androidx.compose.runtime.Composer
import app.galbevel.LinkServicesAction
import app.linkedmodel.DeeplinkUrl
import sections.SectionData

/**
 * The linked services section's content in the compiled form (another shape of
 * [ComposeContentLambda]): kind 12 the screen's details, as ComposeContentLambda
 * draws them; kind 13 a section's links ([SectionData.items]), drawn as ComposeContentLambda draws a
 * link list.
 */
class ComposeContentLambda2(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val viewModel: LinkServicesAction,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content = when (kind) {
            13 -> ComposeContentLambda(13, DeeplinkUrl((data as SectionData).items), viewModel)
            else -> ComposeContentLambda(12, data, viewModel)
        }
        content.invoke(composer, changed)
    }
}
