package app.paging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * How a paged list's footer (HoodFilterGuideLambda kind 3) is placed: the padding around it
 * ([contentPadding]).
 */
data class FooterParams(val contentPadding: PaddingValues = PaddingValues(0.dp))
