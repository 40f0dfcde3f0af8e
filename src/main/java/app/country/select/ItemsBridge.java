/*
 * Stores the arguments of an ItemsSection call so the runtime can restart it with a fresh
 * Composer. Both branches of invoke make the same call, so kind does not change what is rendered.
 */
package app.country.select;

import app.model.DehumidifierOption;

import app.screens2.AirQualityComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

/**
 * Restart lambda that re-invokes the items section with the captured arguments.
 */
public final class ItemsBridge implements Function2 {
    /**
     * Only chooses a switch branch, and both branches behave the same.
     */
    public final int kind;
    public final NavController items;
    public final DehumidifierOption tag;
    public final String title;
    public final Function1 action;
    public final int changed;

    public ItemsBridge(NavController items, DehumidifierOption tag, String title, Function1 action, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.tag = tag;
        this.title = title;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0 -> {
                Composer c = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // changed | 1 sets bit 0 so the restarted call is forced, and updateChangedFlags
                // adapts the rest of the captured bits. The boxed flag argument is unboxed above
                // but not used.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AirQualityComposables.ItemsSection(items, tag, title, action, c, flags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer c = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AirQualityComposables.ItemsSection(items, tag, title, action, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
