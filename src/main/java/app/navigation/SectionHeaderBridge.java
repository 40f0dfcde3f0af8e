package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import components.SectionTitleKt;
import sectiontitle.SectionTitleAction;

/**
 * The design system's section title (components.SectionTitle: modifier, title, info, action) in
 * the compiled form in which the written-out screen bodies of this package call it, with the
 * Composer, the changed flags and the mask of the arguments left at their defaults. Kotlin
 * compiled with the Compose plugin cannot make such calls, Java can; it hands on unchanged.
 */
public final class SectionHeaderBridge {
    private SectionHeaderBridge() {
    }

    public static void render(Modifier modifier, String title, String info, SectionTitleAction action,
                              Composer composer, int changed, int defaults) {
        SectionTitleKt.SectionTitle(modifier, title, info, action, composer, changed, defaults);
    }
}
