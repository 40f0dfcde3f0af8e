package app.assist;

import kotlinx.coroutines.flow.StateFlow;
import app.uievent.EventViewModel;

import welvevia.WelveViaCategory;

/**
 * Lifecycle contract for a category content controller; the implementing subclass sets the call
 * order.
 */
public abstract class ContentController extends EventViewModel {
    public abstract void bind(WelveViaCategory category);

    public abstract StateFlow getHost();

    public abstract boolean isActive();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void reset();

    public abstract void setEnabled(boolean enabled);
}
