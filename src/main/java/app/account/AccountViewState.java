/*
 * View model for the account screen that only forwards its ComposeContext to
 * LifecycleEventViewModel.
 */
package app.account;

import app.events.ComposeContext;

import app.appliance.viewmodel.LifecycleEventViewModel;

public final class AccountViewState extends LifecycleEventViewModel {

    public AccountViewState(ComposeContext composeContext) {
        super(composeContext);
    }
}
