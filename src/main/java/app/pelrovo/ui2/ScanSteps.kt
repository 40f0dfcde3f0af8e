/*
 * Shows the bottle-scanning walkthrough as a horizontal pager of text pages, plus a row of dots
 * marking progress. Both composables take the same PagerState. Swiping the pager therefore changes
 * its currentPage, and the indicator recomposes to fill the matching dot. The number of dots and
 * pages both come from that state's pageCount.
 */
package app.pelrovo.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver

/** One dot per step of [steps], the current one filled. */
@Composable
fun StepsIndicator(steps: PagerState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally),
    ) {
        // One dot per page index from 0 to pageCount minus 1. With 4 pages on page 2, only the
        // third dot gets the primary color.
        repeat(steps.pageCount) { page ->
            val color = if (page == steps.currentPage) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}

/**
 * The steps of scanning a liquid bottle, one page each: the step's title and text (the labels of
 * "PelrovoScanStep" and the step's number).
 */
@Composable
fun StepsContent(steps: PagerState, viewModel: PelrovoScanViewModel, navController: NavController) {
    // remember keeps a single resolver across recompositions instead of building a new one on
    // every page change.
    val resolver = remember { LabelResolver() }
    HorizontalPager(state = steps, modifier = Modifier.fillMaxWidth()) { page ->
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Pages are zero-based but the label keys count from 1, so page 0 reads
            // "PelrovoScanStep1_Title".
            Text(text = resolver.label("PelrovoScanStep${page + 1}_Title"))
            Text(modifier = Modifier.padding(top = 8.dp), text = resolver.label("PelrovoScanStep${page + 1}_Body"))
        }
    }
}
