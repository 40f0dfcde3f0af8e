package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance; its static block registers four ApplianceService bindings, indices 1 to
 * 4, on first class initialisation.
 */
public final class HandlerRegistry4C implements ActionHandler {
    public static final HandlerRegistry4C INSTANCE = new HandlerRegistry4C();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Order is fixed: each binding is built before the next index is bound, all using the
        // default scope.
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
        Class<ApplianceService> aClass2 = ApplianceService.class;
        ProviderScope scope2 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass2, new HandlerBinding(2, scope2)));
        Class<ApplianceService> aClass3 = ApplianceService.class;
        ProviderScope scope3 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass3, new HandlerBinding(3, scope3)));
        Class<ApplianceService> aClass4 = ApplianceService.class;
        ProviderScope scope4 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass4, new HandlerBinding(4, scope4)));
    }

    /**
     * Events that are not ActionEvent fail the cast; otherwise the method still always throws.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
