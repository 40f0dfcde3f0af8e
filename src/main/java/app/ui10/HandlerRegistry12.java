package app.ui10;

import app.ui9.StringFormat;
import my.ActionEvent;
import my.ActionHandler;

/**
 * Shared handler instance. Class initialisation registers twelve ApplianceService bindings,
 * indices 1 through 12, each with the default scope, so the first access to INSTANCE triggers all
 * twelve registrations.
 */
public final class HandlerRegistry12 implements ActionHandler {
    public static final HandlerRegistry12 INSTANCE = new HandlerRegistry12();

    static {
        Class<ApplianceService> aClass = ApplianceService.class;
        ProviderScope scope = ProviderScope.DEFAULT;
        // Every step binds one index and builds it at once; the sequence runs strictly upward from
        // 1 to 12 with no gaps. Adding a binding means continuing the numbering at 13 in the same
        // pattern.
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
        Class<ApplianceService> aClass10 = ApplianceService.class;
        ProviderScope scope10 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass10, new HandlerBinding(10, scope10)));
        Class<ApplianceService> aClass11 = ApplianceService.class;
        ProviderScope scope11 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass11, new HandlerBinding(11, scope11)));
        Class<ApplianceService> aClass12 = ApplianceService.class;
        ProviderScope scope12 = ProviderScope.DEFAULT;
        StringFormat.build(StringFormat.bind(aClass12, new HandlerBinding(12, scope12)));
    }

    /**
     * Arguments that are not ActionEvent fail the cast before the throw, and no call to this
     * method ever returns normally.
     */
    @Override public final void handle(Object target, Object event) {
        ActionEvent event2 = (ActionEvent) event;
        // Unsupported: always throws.
        throw null;
    }
}
