/*
 * Sets DEFAULT_COUNT to zero; loading the class also calls LazyFactory.create once with a
 * ConstantProvider of 16.
 */
package app.auth.gigya;

import app.appliance.task.ConstantProvider;
import app.screens2.LazyFactory;

public abstract class BufferDefaults {
    public static final int DEFAULT_COUNT;

    static {
        DEFAULT_COUNT = 0;
        LazyFactory.create(new ConstantProvider(16));
    }
}
