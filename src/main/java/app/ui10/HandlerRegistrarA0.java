package app.ui10;

import androidx.appcompat.widget.AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0;

import app.ui9.StringFormat;

/** Registers its tag bindings when the class loads; {@code a} always throws. */
public final class HandlerRegistrarA0 implements my.d_2 {
    public static final HandlerRegistrarA0 INSTANCE = new HandlerRegistrarA0();

    static {
        // The bindings are registered in the static initialiser, so they are added once, the first
        // time the class is initialised.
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

    @Override
    public final void a(Object hostView, Object event) {
        // Checks the host view's type before the cast of event; the method then always throws.
        AppCompatTextView$$ExternalSyntheticThrowCCEIfNotNull0.m(hostView);
        my.e_2 context = (my.e_2) event;
        throw null;
    }
}
