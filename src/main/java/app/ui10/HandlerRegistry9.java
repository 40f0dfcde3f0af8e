package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance whose class initialisation registers nine ApplianceService bindings,
 * numbered 1 through 9, each with the default scope, triggered by first access to INSTANCE.
 */
public final class HandlerRegistry9 implements ActionHandler {
    public static final HandlerRegistry9 INSTANCE = new HandlerRegistry9();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Each step binds and then builds one index before the next, so registration is strictly
        // ascending from 1 to 9; a new binding would continue at 10.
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
        Class<ApplianceService> aClass8 = ApplianceService.class;
        ProviderScope scope8 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass8, new HandlerBinding(8, scope8)));
        Class<ApplianceService> aClass9 = ApplianceService.class;
        ProviderScope scope9 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass9, new HandlerBinding(9, scope9)));
    }

    /**
     * Arguments that are not ActionEvent fail the cast before the throw; no call returns normally.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
