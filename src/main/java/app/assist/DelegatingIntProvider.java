package app.assist;

import kotlin.jvm.functions.Function1;
import app.metrics.MenuOptionKindD;

public final class DelegatingIntProvider implements Function1 {
    public final int kind;
    public final MenuOptionKindD reader;

    public DelegatingIntProvider(MenuOptionKindD reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches return the same value; the argument is only unboxed, and a non-Integer
        // throws.
        int kind = this.kind;
        ((Integer) value).intValue();
        switch (kind) {
            case 0:
                // The value is a fixed -40 converted by the reader, whatever the input.
                return this.reader.toDimension(-40);
            default:
                return this.reader.toDimension(-40);
        }
    }
}
