package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The area chart in its compiled form, as the hand-compiled screens call it (Kotlin compiled with
 * the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link AreaChartContentKt#AreaChartContent} in the given composer.
 */
@SuppressWarnings("unchecked")
public final class AreaChart {
    private AreaChart() {
    }

    public static void draw(Modifier modifier, List<?> points, Float maxValue, Object range, int selectedIndex, long color,
            boolean animate, Object labels, Function1<Object, ?> onSelect, Function0<?> onClear, Composer composer,
            int changed, int defaults) {
        AreaChartContentKt.AreaChartContent(modifier == null ? Modifier.Companion : modifier, points, maxValue, selectedIndex,
                (Function1<Object, Unit>) onSelect, (Function0<Unit>) onClear, composer, 0);
    }
}
