/*
 * Maps a selected position to an option by looking up a stored list of option keys and passing
 * that key to source.getOption. Kinds 0 and 1 take an Integer as a 0-based index. Other kinds take
 * a Float, such as a slider value, as a 1-based position.
 */
package app.viewmapper;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import options.ApplianceOption;

public final class ViewMapperIndexSelector implements Function1 {
    public final int kind;
    public final ApplianceOption source;
    public final ArrayList items;

    public ViewMapperIndexSelector(ApplianceOption applianceOption, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.source = applianceOption;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
            case 1:
                int position = ((Integer) value).intValue();
                // No bounds check is made, so a position outside items throws
                // IndexOutOfBoundsException from ArrayList.get.
                return this.source.getOption((String) this.items.get(position));
            default:
                // Float positions are 1-based
                int index = (int) ((Float) value).floatValue() - 1;
                return this.source.getOption((String) this.items.get(index));
        }
    }
}
