package app.ui10;

import androidx.appcompat.widget.AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0;

import app.ui9.StringFormat;

/** Registers its tag bindings when the class loads; {@code a} always throws. */
public final class HandlerRegistrarC0 implements my.d_2 {
    public static final HandlerRegistrarC0 INSTANCE = new HandlerRegistrarC0();

    static {
        // Binds tags 1 to 3 to ApplianceService, once, when the class is initialised.
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(1, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(2, ProviderScope.DEFAULT))
        );
        StringFormat.register(StringFormat.bind(
            ApplianceService.class, new HandlerBinding(3, ProviderScope.DEFAULT))
        );
    }

    /**
     * Checks the host argument, casts the event, then always throws, so this method never returns
     * normally.
     */
    @Override public final void a(Object h, Object e) { AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0.m(h); my.e_2 context = (my.e_2) e; throw null; }
}
