package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.care.cycle.CycleContentViewsKt;
import app.ui11.AppTextKt;
import kotlin.jvm.functions.Function1;

/**
 * AppText in the compiled form the care cycle's content lambda calls (explicit Composer, two changed
 * ints and the default mask); the color comes as a boxed Color and is handed on packed.
 */
public final class Texts {
    private Texts() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void text(Modifier modifier, String text, Object onLinkClick, TextStyle style, Object color,
            int maxLines, float lineHeightScale, double letterSpacingEm, int textAlign, int overflow,
            float maxFontScale, double textIndentEm, Composer composer, int changed, int changed1, int defaults) {
        AppTextKt.appTextCompiled(modifier, text, (Function1) onLinkClick, style, CycleContentViewsKt.packedColor(color),
                maxLines, lineHeightScale, letterSpacingEm, textAlign, overflow, maxFontScale, textIndentEm,
                composer, changed, changed1, defaults);
    }
}
