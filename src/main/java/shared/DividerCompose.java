package shared;

import androidx.compose.runtime.Composer;

/**
 * Calls the composable {@code dividerGap} in its compiled form for {@link DividerKt#Divider}: Kotlin
 * source cannot call a composable with an explicit composer, Java can.
 */
final class DividerCompose {
    private DividerCompose() {
    }

    static void divider(float height, Composer composer, int changed) {
        DividerKt.dividerGap(height, composer, changed);
    }
}
