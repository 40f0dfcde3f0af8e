package app.design;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import wellbeing.Visibility;

/**
 * The design system's text input in the compiled form SignInContent calls (twenty arguments, an
 * explicit Composer, two change ints and a default mask). It draws {@link TextInputsKt#TextInputField}
 * with the modifier, value, placeholder, error text and flag, single line, enabled, keyboard type
 * (its number), keyboard actions, clear-icon visibility and change handler; bit i of
 * {@code defaults} asks for parameter i's default (no modifier, not single line, enabled, text
 * keyboard, no actions, clear icon shown). The label, leading and trailing slots, the read-only
 * flag, the visual transformation and the last two slots have no counterpart in it.
 */
public final class TextInputKt {
    private TextInputKt() {
    }

    public static void TextInput(Modifier modifier, String value, String placeholder, Object label, boolean readOnly,
                                 String errorText, boolean isError, boolean singleLine, boolean b8, Object leading,
                                 Object trailing, boolean enabled, int keyboardType, KeyboardActions keyboardActions,
                                 boolean b14, Object visualTransformation, Visibility clearIconVisibility, Object o17,
                                 Object o18, Function1 onValueChange, Composer composer, int changed, int changed1,
                                 int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        String p = (defaults & 4) != 0 || placeholder == null ? "" : placeholder;
        String error = (defaults & 32) != 0 ? null : errorText;
        boolean err = (defaults & 64) == 0 && isError;
        boolean single = (defaults & 128) == 0 && singleLine;
        boolean e = (defaults & (1 << 11)) != 0 || enabled;
        int type = (defaults & (1 << 12)) != 0 ? 1 : keyboardType;
        KeyboardActions actions = (defaults & (1 << 13)) != 0 || keyboardActions == null
                ? KeyboardActions.Companion.getDefault() : keyboardActions;
        Visibility visibility = (defaults & (1 << 16)) != 0 || clearIconVisibility == null
                ? Visibility.Visible : clearIconVisibility;
        TextInputsKt.TextInputField(m, value, p, error, err, single, e, type, actions, visibility, onValueChange,
                composer, 0, 0);
    }
}
