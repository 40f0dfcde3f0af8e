/*
 * Renders a list of clickable tiles, each passing its own argument string to the shared UrlOpener.
 * Kind 0 draws the tiles directly, while any other kind draws a ButtonBar card whose content is a
 * nested kind 0 instance. items holds Pair(title, argument) entries, and labels holds the matching
 * test tags.
 */
package app.actions;

import app.listitem.ItemTitle;
import app.device.UrlOpener;
import app.ui10.ContentRendererKt;
import app.ui9.StringFormat;
import java.util.List;
import buttonbar.ButtonBar;
import cards.CardStyle;
import cards.CardDefaults;

public final class ListItemsContent implements kotlin.jvm.functions.Function2 {

    public final int kind;
    /**
     * For kind 0 this is a List of Pair of title and argument strings; it is typed Object, but
     * every branch casts it to a List.
     */
    public final Object items;
    public final List labels;
    public final UrlOpener onItemClick;

    public ListItemsContent(List list, List list2, UrlOpener urlOpener, int i) {
        this.kind = i;
        this.items = list;
        this.labels = list2;
        this.onItemClick = urlOpener;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                int index = 0;
                // zip pairs each item with its tag and stops at the shorter list, so items without
                // a tag are not drawn. Example: items [(A, a), (B, b)] with tags [t1, t2] give two
                // tiles, tagged t1 and t2.
                for (Object element : kotlin.collections.CollectionsKt.zip((Iterable) this.items, (Iterable) this.labels)) {
                    int nextIndex = index + 1;
                    // Throws if the running index wraps past Int.MAX_VALUE rather than continuing
                    // with a negative index.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) element;
                    kotlin.Pair innerPair = (kotlin.Pair) pair.getFirst();
                    String tag = (String) pair.getSecond();
                    String title = (String) innerPair.getFirst();
                    String argument = (String) innerPair.getSecond();
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, tag);
                    ItemTitle content = new ItemTitle(title);
                    composer.startReplaceGroup(-2118244355);
                    UrlOpener urlOpener = this.onItemClick;
                    // The click action is rebuilt when the opener instance or this row's argument
                    // changes, and the cached one is reused otherwise.
                    boolean changed = composer.changedInstance(urlOpener) | composer.changed(argument);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ArgumentCallbackAction(urlOpener, argument, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // Every tile except the one at the items list's last index gets true here; in
                    // the two-item example the first tile gets true and the second gets false.
                    boolean z = index != kotlin.collections.CollectionsKt.getLastIndex((List) this.items);
                    ContentRendererKt.renderTile(modifier, false, null, content, null, null, null, null, null, StringFormat.wrapAction(composer, false, clickAction), z, null, null, composer, 0, 0, 6646);
                    index = nextIndex;
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                CardStyle buttonParams = new CardStyle(CardDefaults.INSTANCE, null, 6);
                // The nested kind 0 content receives the same lists and opener, so the rows inside
                // the bar are exactly those of kind 0.
                ButtonBar.Bar(null, buttonParams, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1864889694, true, new ListItemsContent((List) this.items, this.labels, this.onItemClick, 0), composer2, 54), composer2, 3072, 5);
                return kotlin.Unit.INSTANCE;
        }
    }
}
