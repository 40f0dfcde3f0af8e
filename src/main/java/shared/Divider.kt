package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.screens2.VerticalSpacer

/**
 * Empty vertical space of [height] between two blocks of a screen (a theme spacing), the gap that
 * app.ui10.DividerKt.Divider also draws. This is the form that hand-compiled screens call, with
 * their composer and changed flags; [DividerCompose] hands it to [dividerGap].
 */
fun Divider(height: Dp, composer: Composer, changed: Int) {
    DividerCompose.divider(height.value, composer, changed)
}

/** The gap of [height] dp; takes a plain Float so that Java can call it in compiled form. */
@Composable
fun dividerGap(height: Float) {
    VerticalSpacer(Dp(height))
}
