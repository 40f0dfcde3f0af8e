/*
 * Declares abstract handlers for going back, changing the query and selecting a WelveViaChildNode,
 * plus getUiState, which returns a Flow.
 */
package app.welvevia.search;

import kotlinx.coroutines.flow.Flow;

import app.uievent.UiEvent;

import welvevia.WelveViaChildNode;

public abstract class ViewStateCallbacks extends UiEvent {
	public abstract void onBackPressed();
	public abstract void onSearchQueryChanged(String query);
	public abstract void onItemSelected(WelveViaChildNode item);
	public abstract Flow getUiState();
}
