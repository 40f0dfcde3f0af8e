package app.account.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.CardDefaults;
import cards.CardStyle;
import adapters.ComposeBridge;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The compiled-form calls of ScreenContentLambda (an explicit Composer and the changed / default
 * flags), which its Kotlin source cannot make: each hands on to the project's composable.
 */
public final class ScreenContentBridges {
    private ScreenContentBridges() {
    }

    /**
     * buttons.ButtonBar in the shape ScreenContentLambda calls it: modifier, card style, enabled and a
     * content lambda without the column receiver; defaults bit 0 / 1 / 2 take the modifier, style and
     * enabled defaults. The content is run inside the bar's column.
     */
    public static void ButtonBar(Modifier modifier, CardStyle params, boolean enabled, Function2 content,
                                 Composer composer, int changed, int defaults) {
        Modifier resolvedModifier = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        CardStyle resolvedParams = (defaults & 2) != 0 || params == null ? new CardStyle(CardDefaults.INSTANCE, null, 6) : params;
        boolean resolvedEnabled = (defaults & 4) != 0 || enabled;
        Function3<ColumnScope, Composer, Integer, Unit> columnContent = (scope, c, flags) -> {
            content.invoke(c, 0);
            return Unit.INSTANCE;
        };
        buttons.ButtonBar.ButtonBar(resolvedModifier, resolvedParams, resolvedEnabled, null, columnContent, composer, 0, 0);
    }

    /** material3 Text (String overload) in its compiled form, under the name ScreenContentLambda calls it by. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer,
                            int changed, int changed1, int defaults) {
        ComposeBridge.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
