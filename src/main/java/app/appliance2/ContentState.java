package app.appliance2;

import app.state.ViewState;

/**
 * Base type for view states that carry loaded content.
 */
public abstract class ContentState implements ViewState {
}
