/*
 * Shared load-state holder created at class load; its load state is created only when
 * TextProcessor is already configured, and is left null otherwise.
 */
package app.text;

import app.dispatch2.TextProcessor;
import app.holders.LoadStateHolder;

public final class ChipStateHolder {
    public static final LoadStateHolder state;

    static {
        LoadStateHolder holder = new LoadStateHolder(1, false);
        holder.loadState = TextProcessor.isConfigured() ? holder.createLoadState() : null;
        state = holder;
    }
}
