package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance; class initialisation registers ApplianceService bindings 1 and 2 with
 * the default scope.
 */
public final class HandlerRegistry2 implements ActionHandler {
    public static final HandlerRegistry2 INSTANCE = new HandlerRegistry2();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Index 1 is bound and built before index 2.
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
        Class<ApplianceService> aClass2 = ApplianceService.class;
        ProviderScope scope2 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass2, new HandlerBinding(2, scope2)));
    }

    /**
     * The cast rejects non-ActionEvent input before the unconditional throw.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
