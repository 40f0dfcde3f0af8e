/*
 * A StateObserver carrying one int fixed at construction; execute has no effect beyond reading
 * that value.
 */
package app.sync4;

import app.state.StateObserver;

public final class SessionCounter implements StateObserver
{
    public final int value;

    public SessionCounter(int i)
    {
        value = i;
    }

    private final void onFinish()
    {
    }

    private final void onReset()
    {
    }

    private final void onRelease()
    {
    }

    @Override
    public final void execute()
    {
        int i = value;
    }
}
