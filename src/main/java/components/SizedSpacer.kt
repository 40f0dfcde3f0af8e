package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of [size] in both directions, used between the items of a row or a column. */
@Composable
fun SizedSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.size(size))
}
