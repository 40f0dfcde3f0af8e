/*
 * Maps a Boolean to one of two stored option keys and returns source.getOption for that key. For
 * example, true looks up onTrue and false looks up onFalse.
 */
package app.viewmapper;

import kotlin.jvm.functions.Function1;
import options.ApplianceOption;

public final class ViewMapperBoolSelector implements Function1 {
    public final int kind;
    public final ApplianceOption source;
    public final String onTrue;
    public final String onFalse;

    public ViewMapperBoolSelector(ApplianceOption applianceOption, String onTrue, String onFalse, int kind) {
        this.kind = kind;
        this.source = applianceOption;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Unboxing means a null value throws a NullPointerException before any lookup.
        boolean booleanValue = ((Boolean) value).booleanValue();
        // All kinds take this one path, so kind does not change the result.
        switch (kind) {
            case 0:
            case 1:
            default:
                return this.source.getOption(booleanValue ? this.onTrue : this.onFalse);
        }
    }
}
