package app.listitems;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import androidx.compose.ui.Modifier;
import app.listitem.ItemTitle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The list row in the compiled form the care cycle's content lambda calls (Composer, two changed
 * ints and a default mask), handed to the composable listItem (CycleContentViews.kt): Kotlin compiled with
 * the Compose plugin cannot pass a Composer itself, Java can. The unnamed slots (6 to 8, 11) are
 * passed as null by every caller. An instance holds a list's items.
 */
public final class ListItems {
    /** The items of a list of tabs or rows, as the schedule screen builds it (ListItems(items)). */
    public final List<?> items;

    public ListItems(List<?> items) {
        this.items = items;
    }

    public static void listItem(Modifier modifier, boolean highlighted, String header, ItemTitle title, Object description,
            String trailingText, Object slot6, Object slot7, Object slot8, Object trailing, boolean hasDivider, Object slot11,
            Function0<Unit> onClick, Composer composer, int changed, int changed1, int defaults) {
        CycleContentViewsKt.listItem(modifier, highlighted, header, title, description, trailingText, trailing, hasDivider,
                onClick, composer, 0);
    }
}
