package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance; loading this class registers ApplianceService bindings 1 to 3 with the
 * default scope.
 */
public final class HandlerRegistry3B implements ActionHandler {
    public static final HandlerRegistry3B INSTANCE = new HandlerRegistry3B();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Each binding is built immediately after binding, so indices 1, 2, 3 are registered in
        // that order.
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
        Class<ApplianceService> aClass2 = ApplianceService.class;
        ProviderScope scope2 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass2, new HandlerBinding(2, scope2)));
        Class<ApplianceService> aClass3 = ApplianceService.class;
        ProviderScope scope3 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass3, new HandlerBinding(3, scope3)));
    }

    /**
     * The cast rejects events that are not ActionEvent before the unconditional throw.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
