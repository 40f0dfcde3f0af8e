package panels;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The step ingredients panel in its compiled form, as the navigation lambdas call it with the
 * Composer (Kotlin compiled with the Compose plugin cannot make such calls, Java can).
 */
public final class IngredientPanels {
    private IngredientPanels() {
    }

    public static void StepIngredients(List<String> ingredients, int stepIndex, Function0<Unit> onClose, Composer composer, int changed) {
        RecipePanelsKt.StepIngredients(ingredients, stepIndex, onClose, composer, 0);
    }
}
