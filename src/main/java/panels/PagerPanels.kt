package panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** A page of a pager of panels, in the form in which the written-out pager bodies call it. */
object PagerPanels {
    /** The panel at [page] of [pages]; a tap hands the page to [onPageChange]. */
    @Suppress("UNCHECKED_CAST")
    fun PagerPage(state: PagerState, page: Int, pages: ArrayList<*>, onPageChange: Function1<*, *>, composer: Composer, changed: Int) {
        val change = onPageChange as (Any?) -> Any?
        val item = pages.getOrNull(page)
        composeInline(composer, 0) {
            Text(item?.toString().orEmpty(), modifier = Modifier.fillMaxWidth().clickable { change(page) }.padding(16.dp))
        }
    }
}
