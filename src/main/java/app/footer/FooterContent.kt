package app.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.paging.FooterParams

/**
 * The footer item of a paged list in its compiled form (merged lambda class, [kind] 12: the
 * footer that HoodFilterGuideLambda kind 3 adds): [footer], a composable of the composer and its
 * flags, drawn across the list's width inside the padding that [params] gives.
 */
class FooterContent(
    val kind: Int,
    private val footer: Function2<*, *, *>,
    private val params: FooterParams,
) : (LazyItemScope, Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        FooterBox(footer, params)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun FooterBox(footer: Function2<*, *, *>, params: FooterParams) {
    Box(Modifier.fillMaxWidth().padding(params.contentPadding)) {
        val content = footer as Any as @Composable () -> Unit
        content()
    }
}
