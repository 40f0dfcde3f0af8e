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

    /** The setup progress bar (d1_2.a) in its compiled form, under the name ScreenContentLambda calls it by. */
    public static void a(Modifier modifier, app.setup.ProgressState progress, Composer composer, int changed, int defaults) {
        com.google.android.gms.internal.measurement.d1_2.a(modifier, progress, composer, changed, defaults);
    }

    /**
     * The sign-in step header (app.ui10.SignInHeader) in its compiled form: modifier, title, test tag, subtitle, icon and
     * the step progress, under the name ScreenContentLambda calls it by.
     */
    public static void renderHeader(Modifier modifier, String title, String testTag, String subtitle,
                                    androidx.compose.ui.graphics.painter.Painter icon, app.setup.ProgressState progress,
                                    Composer composer, int changed, int defaults) {
        app.ui10.SignInHeaderKt.SignInHeader(modifier, title, testTag, subtitle, icon, progress, composer, changed, defaults);
    }

    /**
     * The add-zone list row (ZoneListRow) in the compiled list-item form ScreenContentLambda calls: of its seventeen
     * arguments the rows pass the enabled flag, the title, the leading icon, the divider flag and the tap action; the
     * others stay at their defaults (null).
     */
    public static void invoke(Object modifier, boolean enabled, Object overline, app.listitem.ItemTitle title, Object subtitle,
                              Object description, Object caption, Object details, app.listitem.BadgeContent icon, Object trailing,
                              boolean showDivider, Object accessory, kotlin.jvm.functions.Function0 onClick, Composer composer,
                              int changed, int changed1, int defaults) {
        ZoneListRowKt.ZoneListRow(title, icon, enabled, showDivider, onClick, composer, 0);
    }

    /**
     * The email field (app.ui10.InputTextFieldOfType) in the compiled text-field form ScreenContentLambda calls: modifier,
     * value, placeholder, error text, enabled flag, keyboard type (its number), clear-icon visibility and change handler;
     * the other arguments stay at their defaults.
     */
    public static void inputField(Modifier modifier, String value, String placeholder, Object label, boolean readOnly,
                                  String errorText, boolean b6, boolean b7, boolean b8, Object leading, Object trailing,
                                  boolean enabled, int keyboardType, Object keyboardActions, boolean b14, Object visualTransformation,
                                  wellbeing.Visibility clearIconVisibility, Object interactionSource, Object focusRequester,
                                  Function1 onValueChange, Composer composer, int changed, int changed1, int defaults) {
        app.ui10.InputTextFieldKt.InputTextFieldOfType(modifier, value, placeholder, errorText, enabled, keyboardType,
                clearIconVisibility, onValueChange, composer, 0);
    }
}
