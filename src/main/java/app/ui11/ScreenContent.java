package app.ui11;

import androidx.compose.runtime.Composer;

/**
 * The progress section of a paged screen, in the compiled form its Java callers use (the page
 * count, the current page, the active and inactive colours as packed colour values, the Composer
 * and its changed bits); it hands on to {@link PagerProgressKt}.
 */
public final class ScreenContent {
    private ScreenContent() {
    }

    public static void ProgressSection(int pageCount, int currentPage, long activeColor, long inactiveColor, Composer composer, int changed) {
        PagerProgressKt.PagerProgressIndicator(pageCount, currentPage, activeColor, inactiveColor, composer, changed & 0x1ffe);
    }
}
