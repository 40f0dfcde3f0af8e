/*
 * Abstract base with no members of its own, whose subclasses serve as ViewState values.
 */
package app.productdetails;

import state.ViewState;

public abstract class HelpItem implements ViewState {
}
