/*
 * Zero-argument callback that acts on a hood filter view model according to kind. Kind 0 pushes
 * FilterStateUpdate(0, false) into the model's state. Any other kind launches a
 * HoodLightsCoroutine in the model's scope. Both paths return Unit.
 */
package app.hood3;

import kotlin.Unit;
import app.dispatch.CookerHoodFilter;
import app.dispatch.FilterStateUpdate;
import app.dispatch.HoodFilterViewModel;
import app.dispatch.HoodLightsCoroutine;
import kotlin.jvm.functions.Function0;
import checkout.StatefulViewModel;

// 按 kind 更新状态或启动协程
public final class ActionInvoker implements Function0 {

    /**
     * Only 0 is treated specially; every other value, including negative ones, takes the launch
     * path.
     */
    public final int kind;

    /**
     * Both branches cast this to HoodFilterViewModel, so any other CookerHoodFilter implementation
     * fails with ClassCastException when invoke runs.
     */
    public final CookerHoodFilter presenter;

    public ActionInvoker(CookerHoodFilter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((HoodFilterViewModel) this.presenter).updateState(new FilterStateUpdate(0, false));
                return Unit.INSTANCE;
            default:
                HoodFilterViewModel viewModel = (HoodFilterViewModel) this.presenter;
                StatefulViewModel.launchInScope(viewModel, new HoodLightsCoroutine(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
