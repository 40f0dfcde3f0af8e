package sections;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A screen section in its compiled form, as the hand-compiled screens call it (Kotlin compiled with
 * the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link SectionContentKt#SectionContent} with the given content lambda in the given composer.
 */
@SuppressWarnings("unchecked")
public final class Sections {
    private Sections() {
    }

    public static void section(Modifier modifier, SectionStyle style, boolean compact,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        SectionContentKt.SectionContent(style, (Function2<? super Composer, ? super Integer, Unit>) content, composer, 0);
    }
}
