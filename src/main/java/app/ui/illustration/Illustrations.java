package app.ui.illustration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The illustration in the compiled form hand-written Compose code calls it in (app.feedback3's thank
 * you screen): an illustration drawable by name. Kotlin compiled with the Compose plugin cannot make
 * such calls; Java hands it on to {@link IllustrationImageKt#IllustrationImage}.
 */
public final class Illustrations {
    private Illustrations() {
    }

    /**
     * [kind] and the five trailing options are the call's own (its callers pass null for each); the
     * drawing needs only [modifier] (bit 1 of [defaults]: none given) and [name].
     */
    public static void Illustration(int kind, Modifier modifier, String name, Object option1, Object option2,
                                    Object option3, Object option4, Object option5, Composer composer, int changed,
                                    int defaults) {
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        IllustrationImageKt.IllustrationImage(m, name, composer, 0);
    }
}
