/*
 * A no-argument callback that, when invoked, launches a ResetFilterCoroutine2 in the scope of the
 * held HobFilterViewModel and then returns Unit. The fixed mode decides which FanControlEvent, if
 * any, goes to that coroutine.
 */
package app.filter3;

import kotlin.jvm.functions.Function0;

import appliance.cooking.ui.FanControlEvent;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class FilterResetAction implements Function0 {
    /**
     * Picks the branch in invoke: 0 passes no event, 1 passes the guide event, and any other value
     * passes the main event.
     */
    public final int mode;
    public final HobFilterViewModel viewModel;

    public FilterResetAction(HobFilterViewModel hobFilterViewModel, int mode) {
        this.mode = mode;
        this.viewModel = hobFilterViewModel;
    }

    @Override
    public final Object invoke() {
        // Example: a mode of 2 or of -1 matches neither case, so both reach default and launch
        // with FILTER_RESET_MAIN.
        switch (this.mode) {
            case 0:
                HobFilterViewModel hobFilterViewModel = this.viewModel;
                StatefulViewModel.launchInScope(hobFilterViewModel, new ResetFilterCoroutine2(hobFilterViewModel, null, null));
                return Unit.INSTANCE;
            case 1:
                HobFilterViewModel guideViewModel = this.viewModel;
                FanControlEvent guideEvent = FanControlEvent.FILTER_RESET_GUIDE;
                StatefulViewModel.launchInScope(guideViewModel, new ResetFilterCoroutine2(guideViewModel, guideEvent, null));
                return Unit.INSTANCE;
            default:
                HobFilterViewModel mainViewModel = this.viewModel;
                FanControlEvent mainEvent = FanControlEvent.FILTER_RESET_MAIN;
                StatefulViewModel.launchInScope(mainViewModel, new ResetFilterCoroutine2(mainViewModel, mainEvent, null));
                return Unit.INSTANCE;
        }
    }
}
