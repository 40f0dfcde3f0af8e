package app.ui10;

import androidx.appcompat.widget.AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0;

import app.ui9.StringFormat;

/** Registers its tag binding when the class loads; {@code a} always throws. */
public final class HandlerRegistrarD1 implements my.d_2 {
    public static final HandlerRegistrarD1 INSTANCE = new HandlerRegistrarD1();

    static {
        // Only tag 1 is bound here.
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(1, ProviderScope.DEFAULT))
        );
    }

    /**
     * Checks the host argument, casts the event, then always throws.
     */
    @Override public final void a(Object h, Object e) { AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0.m(h); my.e_2 context = (my.e_2) e; throw null; }
}
