/*
 * Wraps one of two FridgePresenter actions as a no-argument function returning Unit, so it can be
 * passed as a callback.
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FridgeActionThunk implements Function0 {
    // Selects which presenter action is run.
    public final int index;
    public final FridgePresenter presenter;

    public FridgeActionThunk(FridgePresenter fridgePresenter, int i) {
        this.index = i;
        this.presenter = fridgePresenter;
    }

    @Override
    public final Object invoke() {
        // Index 0 starts the filter reset and any other index notifies that the filter changed;
        // the Job from startFilterReset is dropped and Unit returned.
        switch (this.index) {
            case 0:
                this.presenter.startFilterReset();
                return Unit.INSTANCE;
            default:
                this.presenter.notifyFilterChanged();
                return Unit.INSTANCE;
        }
    }
}
