package app.appliance.ui4;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The item of the appliance screen's list that separates the appliance's own sections from the
 * load guides and history that follow: a divider.
 */
public final class ApplianceRemovalItem implements Function3<LazyItemScope, Composer, Integer, Unit> {

    public static final ApplianceRemovalItem INSTANCE = new ApplianceRemovalItem();

    private ApplianceRemovalItem() {
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        ApplianceRemovalDivider.show(composer);
        return Unit.INSTANCE;
    }
}
