/*
 * Function2 that, when called with a Composer, redraws HistoryContinuation.HeroBarItem from the
 * view model, title resource and flags captured at construction.
 */
package app.dispatch6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui10.HistoryContinuation;




public final class ContentLambda implements Function2 {
    public final ApplianceHeroBarItem viewModel;
    public final int titleRes;
    public final int flags;
    public final int changed;

    public ContentLambda(ApplianceHeroBarItem viewModel, int titleRes, int flags, int changed) {
        this.viewModel = viewModel;
        this.titleRes = titleRes;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        HistoryContinuation.HeroBarItem(
                viewModel,
                titleRes,
                flags,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
