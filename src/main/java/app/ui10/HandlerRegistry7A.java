package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance whose class initialisation registers seven ApplianceService bindings,
 * numbered 1 through 7, all with the default scope.
 */
public final class HandlerRegistry7A implements ActionHandler {
    public static final HandlerRegistry7A INSTANCE = new HandlerRegistry7A();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Each of the seven steps binds and builds one index before moving on, so registration
        // runs strictly in ascending order from 1 to 7.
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
        Class<ApplianceService> aClass5 = ApplianceService.class;
        ProviderScope scope5 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass5, new HandlerBinding(5, scope5)));
        Class<ApplianceService> aClass6 = ApplianceService.class;
        ProviderScope scope6 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass6, new HandlerBinding(6, scope6)));
        Class<ApplianceService> aClass7 = ApplianceService.class;
        ProviderScope scope7 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass7, new HandlerBinding(7, scope7)));
    }

    /**
     * The cast fails for non-ActionEvent arguments before the throw; no call to this method
     * returns normally.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
