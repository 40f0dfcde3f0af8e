package app.common

import androidx.compose.runtime.Composable
import styles.BarStyle

/** Sets the system bars' look to [style] ([widgets.SystemBarsEffect]); null leaves them as they are. */
@Composable
fun SystemBarsEffect(style: BarStyle?) {
    if (style != null) widgets.SystemBarsEffect(style)
}
