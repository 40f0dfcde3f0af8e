package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

/** A pager state on the first page, whose page count [pageCount] gives as it changes. */
@Composable
fun rememberPageState(pageCount: () -> Int): PagerState = rememberPagerState(pageCount = pageCount)
