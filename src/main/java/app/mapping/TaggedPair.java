package app.mapping;

import app.connectivity2.LabelResolver;

import app.device.TimeFormatter;

/**
 * Holds a label resolver together with a time formatter.
 */
public final class TaggedPair {
    /**
     * Both fields are set once in the constructor and never reassigned.
     */
    public final LabelResolver labelResolver;
    public final TimeFormatter timeFormatter;

    public TaggedPair(LabelResolver labelResolver, TimeFormatter timeFormatter) {
        this.labelResolver = labelResolver;
        this.timeFormatter = timeFormatter;
    }
}
