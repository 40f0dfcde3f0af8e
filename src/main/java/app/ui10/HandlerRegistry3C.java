package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance; first use of the class registers ApplianceService bindings at indices
 * 1, 2 and 3.
 */
public final class HandlerRegistry3C implements ActionHandler {
    public static final HandlerRegistry3C INSTANCE = new HandlerRegistry3C();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Bindings use the default scope and are built one at a time in ascending index order.
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
        Class<ApplianceService> aClass2 = ApplianceService.class;
        ProviderScope scope2 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass2, new HandlerBinding(2, scope2)));
        Class<ApplianceService> aClass3 = ApplianceService.class;
        ProviderScope scope3 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass3, new HandlerBinding(3, scope3)));
    }

    /**
     * Casting rejects non-ActionEvent input first; every call then ends in an exception.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
