package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.LayoutDirection

/** The layout direction of the app's current locale. */
@Composable
fun currentLayoutDirection(): LayoutDirection =
    if (LocalConfiguration.current.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl
    else LayoutDirection.Ltr
