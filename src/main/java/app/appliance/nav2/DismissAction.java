/*
 * Wraps one of two actions on a hood view model as a no-argument function, with the action chosen
 * by the kind given at construction. Kinds 0 and 2 turn the hood off through
 * setHoodEnabled(false). Kind 1 and every other value launch ApplyDefaults in the view model's
 * scope. Each call returns Unit.
 */
package app.appliance.nav2;

import kotlin.jvm.functions.Function0;

import app.dispatch.ApplyDefaults;
import app.dispatch.HoodViewModel;

import kotlin.Unit;

import checkout.StatefulViewModel;

public final class DismissAction implements Function0 {
    public final int kind;
    /**
     * Every kind acts on this same view model, so an instance can only affect the hood it was
     * built for.
     */
    public final HoodViewModel target;

    public DismissAction(HoodViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.setHoodEnabled(false);
                return Unit.INSTANCE;
            case 1:
                {
                    HoodViewModel target2 = this.target;
                    StatefulViewModel.launchInScope(target2, new ApplyDefaults(target2, null));
                    return Unit.INSTANCE;
                }
            case 2:
                this.target.setHoodEnabled(false);
                return Unit.INSTANCE;
            default:
                {
                    HoodViewModel target0 = this.target;
                    StatefulViewModel.launchInScope(target0, new ApplyDefaults(target0, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
