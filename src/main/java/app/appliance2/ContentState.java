/*
 * Abstract base that content view states extend so they count as a ViewState.
 */
package app.appliance2;

import state.ViewState;

public abstract class ContentState implements ViewState {
}
