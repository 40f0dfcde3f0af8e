package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance; class initialisation registers five ApplianceService bindings, indices
 * 1 to 5, each with the default scope.
 */
public final class HandlerRegistry5 implements ActionHandler {
    public static final HandlerRegistry5 INSTANCE = new HandlerRegistry5();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Each index is bound and built before the next, so registration runs in ascending order
        // from 1 to 5.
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
    }

    /**
     * The cast rejects non-ActionEvent events before the unconditional throw.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
