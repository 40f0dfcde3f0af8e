package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.values.LabelPosition;
import infocards.InfoItems;
import tones.InfoTone;

/**
 * The info card row in its compiled form, as the hand-compiled screens call it (Kotlin compiled
 * with the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link InfoCardsContentKt#InfoCardsContent} in the given composer.
 */
public final class InfoCards {
    private InfoCards() {
    }

    public static void show(Modifier modifier, boolean highlighted, LabelPosition labelPosition, InfoTone tone,
            InfoItems items, boolean compact, Object onClick, Composer composer, int changed, int defaults) {
        InfoCardsContentKt.InfoCardsContent(labelPosition, tone, items, composer, 0);
    }
}
