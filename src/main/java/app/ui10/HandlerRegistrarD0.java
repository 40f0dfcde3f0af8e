package app.ui10;

import androidx.appcompat.widget.AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0;

import app.ui9.StringFormat;

/** Registers its tag bindings when the class loads; {@code a} always throws. */
public final class HandlerRegistrarD0 implements my.d_2 {
    public static final HandlerRegistrarD0 INSTANCE = new HandlerRegistrarD0();

    static {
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

    @Override public final void a(Object h, Object e) { AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0.m(h); my.e_2 context = (my.e_2) e; throw null; }
}
