/*
 * Abstract view model for the settings screen: exposes its state and starts accent-light and
 * sabbath-mode jobs.
 */
package app.elvinor;

import app.uievent.BaseViewModel;

import kotlinx.coroutines.Job;

public abstract class CheckoutViewModel extends BaseViewModel {
    public abstract ElviNorSettingsViewState getState();

    public abstract Job setAccentLight(boolean enabled);

    public abstract Job setSabbathMode(boolean enabled);
}
