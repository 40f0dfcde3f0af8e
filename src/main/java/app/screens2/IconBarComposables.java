package app.screens2;

import androidx.compose.runtime.Composer;
import app.bravilin.IconBarItem;
import careui.HeroImagesKt;

/**
 * One entry of a hero's icon bar, drawn by careui's IconBarItemView, in the compiled form
 * (explicit Composer and changed int) that app.cleaning.ui.IndexedDispatchAction (kind 19) calls.
 */
public final class IconBarComposables {
    private IconBarComposables() {
    }

    public static void renderIconBar(IconBarItem item, Composer composer, int changed) {
        HeroImagesKt.IconBarItemView(item, composer, changed);
    }
}
