/*
 * Compose content lambda that draws a page progress indicator for a pager, using the current
 * theme's active and inactive colors.
 */
package app.welvevia.ui;

import kotlin.jvm.functions.Function2;

import theme.AppTheme;

import app.ui11.ScreenContent;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

public final  class ComposeBlock implements Function2 {
    /**
     * Chooses the branch in invoke: 0 takes the page count from the pager, any other value uses a
     * fixed count of 3.
     */
    public final int kind;

    public final PagerState content;

    public ComposeBlock(PagerState content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed flags report no change and the composer is skipping, the group
                // is skipped and nothing is redrawn.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PagerState state = this.content;
                    // For example, a pager on page 1 of 4 draws ProgressSection(4, 1, ...).
                    ScreenContent.ProgressSection(state.getPageCount(), state.getCurrentPage(), AppTheme.current(composer).activeColor(), AppTheme.current(composer).inactiveColor(), composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Only the current page comes from the pager here, so a pager on page 2 draws
                    // ProgressSection(3, 2, ...).
                    ScreenContent.ProgressSection(3, this.content.getCurrentPage(), AppTheme.current(composer2).activeColor(), AppTheme.current(composer2).inactiveColor(), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
