/*
 * Wraps one TimeFormatter in a public final field set at construction.
 */
package app.hood;

import app.device.TimeFormatter;

public final class SourceHolder {
    public final TimeFormatter source;

    public SourceHolder(TimeFormatter source) {
        this.source = source;
    }
}
