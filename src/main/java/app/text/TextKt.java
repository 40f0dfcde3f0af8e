package app.text;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * material3 Text (String overload) in its compiled form, with the color given as the theme gives
 * it (a Color, which Kotlin hands over boxed): the form SignInContent calls; it hands on to
 * {@link ComposeBridge#Text} with the packed color.
 */
public final class TextKt {
    private TextKt() {
    }

    public static void Text(String text, Modifier modifier, Color color, long fontSize, FontStyle fontStyle,
                            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
                            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer,
                            int changed, int changed1, int defaults) {
        ComposeBridge.Text(text, modifier, ComposeBridge.unboxColor(color), fontSize, fontStyle, fontWeight, fontFamily,
                letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
                style, composer, changed, changed1, defaults);
    }
}
