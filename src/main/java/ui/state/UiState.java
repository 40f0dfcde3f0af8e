/*
 * Read-only view of a screen: a ready flag, title and subtitle text, and a StatusBody action.
 */
package ui.state;

import app.ui10.StatusBody;

public interface UiState {
    boolean isReady();
    String getTitle();
    StatusBody getAction();
    String getSubtitle();
}
