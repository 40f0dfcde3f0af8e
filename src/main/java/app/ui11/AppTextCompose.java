package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the compiled-form calls of {@code AppText} (explicit Composer, two changed ints and the
 * default mask) to the composable {@code appTextCompiled}: Kotlin compiled with the Compose plugin
 * cannot pass a Composer itself, Java can.
 */
final class AppTextCompose {
    private AppTextCompose() {
    }

    @SuppressWarnings("unchecked")
    static void text(Modifier modifier, String text, Object onLinkClick, TextStyle style, long color,
            int maxLines, float lineHeightScale, double letterSpacingEm, int textAlign, int overflow,
            float maxFontScale, double textIndentEm, Composer composer, int changed, int changed1, int defaults) {
        AppTextKt.appTextCompiled(modifier, text, (Function1<String, Unit>) onLinkClick, style, color, maxLines,
                lineHeightScale, letterSpacingEm, textAlign, overflow, maxFontScale, textIndentEm,
                composer, changed, changed1, defaults);
    }
}
