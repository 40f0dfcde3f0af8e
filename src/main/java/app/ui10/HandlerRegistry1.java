package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Single shared handler; class initialisation binds ApplianceService once, at index 1 with the
 * default scope.
 */
public final class HandlerRegistry1 implements ActionHandler {
    public static final HandlerRegistry1 INSTANCE = new HandlerRegistry1();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass, new HandlerBinding(1, scope)));
    }

    /**
     * A non-ActionEvent argument fails the cast first; any call ends in an exception.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
