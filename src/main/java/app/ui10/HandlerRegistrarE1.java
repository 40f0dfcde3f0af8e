package app.ui10;

import androidx.appcompat.widget.AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0;

import app.ui9.StringFormat;

/** Registers its tag bindings when the class loads; {@code a} always throws. */
public final class HandlerRegistrarE1 implements my.d_2 {
    public static final HandlerRegistrarE1 INSTANCE = new HandlerRegistrarE1();

    static {
        // Binds tags 1, 2, 4, 5 and 6. Tag 3 is not registered here.
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(1, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(2, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(4, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(5, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(6, ProviderScope.DEFAULT))
        );
    }

    /**
     * Checks the host argument, casts the event, then always throws, so this method never returns
     * normally.
     */
    @Override public final void a(Object h, Object e) { AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0.m(h); my.e_2 context = (my.e_2) e; throw null; }
}
