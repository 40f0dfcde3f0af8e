package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chart.GraphRange;
import components.AreaChart;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The chart under the name app.chart.ChartLambda restarts it: the tree's area chart
 * (components.AreaChart.draw), which takes the same arguments in the same order.
 */
public final class ChartScreen {
    private ChartScreen() {
    }

    @SuppressWarnings("unchecked")
    public static void Chart(Modifier modifier, List labels, Float maxValue, GraphRange range, int value, long color,
            boolean enabled, String format, Function1 labelFormatter, Function0 onClick, Composer composer, int changed,
            int defaults) {
        AreaChart.draw(modifier, labels, maxValue, range, value, color, enabled, format, labelFormatter, onClick, composer,
                changed, defaults);
    }
}
