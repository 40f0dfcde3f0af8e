/*
 * Defers a call to ApplianceMapper2.toSequence with a stored label and AppConfig until invoked,
 * and returns that call's result.
 */
package app.filter.maintenance;

import app.config.AppConfig;

import kotlin.jvm.functions.Function0;

import app.ui11.ApplianceMapper2;

public final class FilterActionThunk implements Function0 {

    public final int kind;
    public final String label;
    public final AppConfig action;

    public FilterActionThunk(String str, AppConfig analyticsManager, int kind) {
        this.kind = kind;
        this.label = str;
        this.action = analyticsManager;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or not, yields the same toSequence call with the same two arguments.
        switch (this.kind) {
            case 0:
                return ApplianceMapper2.toSequence(this.label, this.action);
            default:
                return ApplianceMapper2.toSequence(this.label, this.action);
        }
    }
}
