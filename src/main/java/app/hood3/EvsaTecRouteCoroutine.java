/*
 * Suspend lambda that handles a request for the EvsaTec tab. If odor navigation has not yet been
 * handled and the captured command requests the EvsaTec tab, it first clears the filter state with
 * FilterStateUpdate(0, false). It then navigates the NavController to the EvsaTec tab route built
 * from routeArgs. Like the other coroutines here, it runs to completion in a single invokeSuspend
 * call.
 */
package app.hood3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.ApplianceCommand;
import app.dispatch.FilterStateUpdate;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import app.screens2.HomeScreenKt;
import util.DoubleMath;

/**
 * 异味滤网导航协程
 * 条件满足时更新状态并跳转至异味滤网 tab
 */
public final class EvsaTecRouteCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ApplianceCommand state;
    public final HoodFilterViewModel presenter;
    /**
     * Navigation controller that receives the built route; navigate is called on it with no
     * NavOptions and no extras.
     */
    public final NavController filterStore;
    public final String routeArgs;

    public EvsaTecRouteCoroutine(ApplianceCommand state, HoodFilterViewModel presenter,
                             NavController filterStore, String routeArgs, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.presenter = presenter;
        this.filterStore = filterStore;
        this.routeArgs = routeArgs;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        EvsaTecRouteCoroutine coroutine = (EvsaTecRouteCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new EvsaTecRouteCoroutine(this.state, this.presenter, this.filterStore, this.routeArgs, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Both flags come from the ApplianceCommand snapshot taken at construction. When
        // isOdorNavigationHandled is true, the tab request is ignored entirely and nothing
        // changes.
        if (!this.state.isOdorNavigationHandled) {
            if (this.state.isEvsaTecTabRequested) {
                HoodFilterViewModel viewModel = this.presenter;
                // The state update runs before navigating, so the view model is already cleared by
                // the time navigate is called.
                viewModel.updateState(new FilterStateUpdate(0, false));
                // routeArgs is inserted unencoded between the path and query, for example args
                // "abc" gives HoodEvsaTecTabViewRoute/abc?isEvsaTecInitialSetup=false.
                String route = DoubleMath.concat(
                            "HoodEvsaTecTabViewRoute/",
                            this.routeArgs,
                            "?isEvsaTecInitialSetup=false"
                    );
                // Passing null for both options and extras means the route is pushed with the
                // controller's default behaviour.
                this.filterStore.navigate(route, (NavOptions) null, (Navigator.Extras) null);
            }
        }
        return Unit.INSTANCE;
    }
}
