package listitems

import actions.ListText
import actions.drawContent
import androidx.compose.runtime.Composer
import app.warranty.interstitial.WarrantyInterstitialViewState

/**
 * A section of a list (merged lambda class: scope, composer, changed): kind 3 the warranty
 * interstitial's title and description; kind 8 the shortcut editor's section.
 */
class ListSectionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    @Suppress("UNUSED_PARAMETER") order: Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) : this(kind, first, second, third, Unit)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third, Unit)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lines = listOf(first, second, third).filterIsInstance<WarrantyInterstitialViewState>().firstOrNull()
            ?.let { listOf(it.title, it.description) }
            .orEmpty()
        drawContent(p2 as Composer, 913300 + kind) { lines.forEach { ListText(it) } }
        return Unit
    }
}
