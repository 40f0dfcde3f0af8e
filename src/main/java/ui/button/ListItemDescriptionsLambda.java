/*
 * Draws one of two Compose contents, chosen by the $t tag that each constructor sets. One is a
 * square icon tinted with a captured Color. The other is a tile built from a
 * HorizontalListItemData: a width, a test tag, a title, optional description lines, a content slot
 * and a click handler. In both branches the body is skipped when no input changed and the composer
 * allows skipping; otherwise the code builds the modifiers and hands off to shared rendering
 * helpers.
 */
package ui.button;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import adapters.ComposeBridge;
import kotlin.collections.CollectionsKt;
import app.feed11.ScreenContent;
import app.ui.widgets.HorizontalListItemData;
import app.ui10.ContentRendererKt;
import app.ui11.ImageResources;
import app.listitem.ContentSlot;
import listitem.DescriptionItem;
import listitem.DescriptionList;
import app.listitem.ItemTitle;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

/**
 * Two composable lambdas:
 *  - case 0: a tinted icon, optionally scaled
 *  - default: a list item with a title and an optional description list
 */
public final class ListItemDescriptionsLambda implements Function2 {

    /**
     * Branch selector for invoke: 0 comes from the Color constructor and 1 from the
     * HorizontalListItemData constructor; any value other than 0 takes the default tile branch.
     */
    public final int $t;

      public final  boolean scaled;
      public final  float size;
      public final  int index;
      /**
       * Holds a Color in the icon form and a HorizontalListItemData in the tile form; invoke casts
       * it according to $t, so the tag and the stored type must always match.
       */
      public final  Object data;

    /**
     * Tile form: size is the tile width, index goes into the test tag, and scaled set to true
     * hides the divider.
     */
    public ListItemDescriptionsLambda(float size, int index, boolean scaled, HorizontalListItemData data) {
        this.$t = 1;
        this.size = size;
        this.index = index;
        this.scaled = scaled;
        this.data = data;
    }

    /**
     * Icon form: data is the Color tint, index selects the painter, and scaled multiplies the 24 dp
     * icon by size.
     */
    public ListItemDescriptionsLambda(boolean scaled, float size, int index, Color data) {
        this.$t = 0;
        this.scaled = scaled;
        this.size = size;
        this.index = index;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch ($t) {
            case 0: {
                Composer composer = (Composer) o1;
                // The low two bits of the changed flags equal 2 when no input changed; only then,
                // and only if the composer is skipping, is the whole group skipped.
                if ((3 & ((Number) o2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // Example: scaled with size 1.5 gives 36 dp, while the unscaled form stays at
                    // 24 dp whatever size holds.
                    float dp = scaled ? (24 * size) : 24;
                    Modifier padded = ComposeBridge.size(modifier, dp);
                    Painter painter = ImageResources.painter(index, composer, 0);
                    composer.startReplaceGroup(1557663336);
                    long tint = ComposeBridge.unboxColor((Color) data);
                    composer.endReplaceGroup();
                    // The content description is null, so the icon carries no accessibility label.
                    ComposeBridge.MaterialIcon(painter, null, padded, tint, composer, 48, 0);
                }
                break;
            }
            default: {
                Composer composer = (Composer) o1;
                if ((3 & ((Number) o2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float width = size;
                    int index = this.index;
                    Modifier q = ComposeBridge.width(Modifier.Companion, width);
                    // Example: index 3 gives the tag "ListItemDividedDescriptions/3".
                    Modifier tagged = TestTagKt.testTag(q, "ListItemDividedDescriptions/" + index);
                    // In this form the scaled field is reused as a flag, so the divider is drawn
                    // only when scaled is false.
                    boolean showDivider = !scaled;

                    HorizontalListItemData listItem = (HorizontalListItemData) data;
                    String text2 = listItem.text;
                    // A null text becomes an empty title instead of failing.
                    if (text2 == null) text2 = "";
                    ItemTitle title = new ItemTitle(text2);

                    DescriptionList descriptions = (DescriptionList) null;
                    List listItems = listItem.descriptions;
                    // A null list leaves descriptions null, so renderTile gets no description
                    // list; an empty list still yields an empty DescriptionList.
                    if (listItems != null) {
                        Iterable iterable = (Iterable) listItems;
                        // Presized to the collection's size, or to 10 when the iterable is not a
                        // Collection.
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        java.util.Iterator itr = iterable.iterator();
                        while (itr.hasNext()) {
                            // Each element is cast to String, so a non-String element throws
                            // ClassCastException.
                            list.add(new DescriptionItem((String) itr.next(), null));
                        }
                        descriptions = new DescriptionList(list, listItem.descriptionTextStyle);
                    }

                    // The slot wraps a remembered composable lambda that renders ScreenContent for
                    // the same listItem.
                    ContentSlot content = new ContentSlot(null, ComposableLambdaKt.rememberComposableLambda(77008885, true, new ScreenContent(9, listItem), composer, 54));
                    ContentRendererKt.renderTile(tagged, showDivider, null, title, descriptions, null, null, null, null, content, false, null, listItem.onClick, composer, 32768, 0, 3556);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
