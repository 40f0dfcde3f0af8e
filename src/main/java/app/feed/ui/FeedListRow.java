package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.components.ListRowKt;
import app.listitem.ItemTitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The feed item list's rows in the compiled form their callers write (an explicit Composer and
 * the changed/default ints): Kotlin compiled with the Compose plugin cannot make such a call, so it
 * goes through this Java bridge to the app's list row (app.components.ListRow), whose compiled form
 * Java can call. The row shows [title] (its text), takes [onClick] and fills [modifier]; the other
 * values of the design system's row (its list position, slots and flags) have no counterpart in the
 * app's row and are not shown.
 */
public final class FeedListRow {
    private FeedListRow() {
    }

    @SuppressWarnings("unchecked")
    public static void ListRow(Modifier modifier, Object position, Object label, boolean b3, boolean b4,
                               Object a5, Object a6, Object title, Object a8, Object a9, Object a10,
                               Object a11, boolean b12, boolean b13, int i14, boolean b15, Object a16,
                               Object a17, Function0<Unit> onClick, Composer composer, int changed,
                               int changed1, int defaults) {
        ItemTitle itemTitle = new ItemTitle(title == null ? "" : title.toString(), null);
        ListRowKt.ListRow(modifier == null ? Modifier.Companion : modifier, true, null, itemTitle, null, null,
                null, false, onClick, composer, 0, 0);
    }
}
