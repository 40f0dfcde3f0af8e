/*
 * A render failure descriptor implementing five render interfaces, exposed as five shared static
 * instances that behave the same. Each reports backoff level 4, retry limit 2 and the label
 * failed_render_dark. No instance state is kept, so the instances differ only by identity.
 */
package app.config6;

import app.render.RenderBackoff;
import app.render.RenderFailure;
import app.render.RenderLabel;
import app.render.RenderReason;
import app.render.RenderRetryPolicy;

public final class RenderFailureReason implements RenderReason, RenderRetryPolicy, RenderBackoff, RenderFailure, RenderLabel
{
    public static final RenderFailureReason first;
    public static final RenderFailureReason fourth;
    public static final RenderFailureReason second;
    public static final RenderFailureReason third;
    public static final RenderFailureReason fifth;

    /**
     * The instances are assigned here in a different order from the field declarations; with no
     * instance state, the order has no effect beyond identity.
     */
    static
    {
        first = new RenderFailureReason();
        second = new RenderFailureReason();
        third = new RenderFailureReason();
        fourth = new RenderFailureReason();
        fifth = new RenderFailureReason();
    }

    @Override
    public int getBackoffLevel()
    {
        return 4;
    }

    @Override
    public String getLabel()
    {
        return "failed_render_dark";
    }

    @Override
    public int getRetryLimit()
    {
        return 2;
    }

}
