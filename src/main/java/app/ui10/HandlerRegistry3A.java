package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared stateless handler exposed as a single instance; its static block registers three
 * ApplianceService bindings when the class is first initialised.
 */
public final class HandlerRegistry3A implements ActionHandler {
    public static final HandlerRegistry3A INSTANCE = new HandlerRegistry3A();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Bindings are built in index order 1, 2, 3, all with the default scope, each built right
        // after it is bound.
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
        Class<ApplianceService> aClass2 = ApplianceService.class;
        ProviderScope scope2 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass2, new HandlerBinding(2, scope2)));
        Class<ApplianceService> aClass3 = ApplianceService.class;
        ProviderScope scope3 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass3, new HandlerBinding(3, scope3)));
    }

    /**
     * The event must be an ActionEvent, or the cast throws ClassCastException before the throw
     * below.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
