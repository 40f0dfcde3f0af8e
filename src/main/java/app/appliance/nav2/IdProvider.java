/*
 * Builds Koin parameter holders that carry an appliance id as their only value. Kind 0 reads the
 * id directly and needs a non-null appliance. Any other kind accepts a null appliance and then
 * supplies null as that single parameter.
 */
package app.appliance.nav2;

import kotlin.jvm.functions.Function0;

import app.appliance.model.Appliance;

import kotlin.collections.ArraysKt;

import org.koin.core.parameter.ParametersHolder;

public final class IdProvider implements Function0 {
    public final int kind;
    public final Appliance appliance;

    public IdProvider(Appliance appliance, int i) {
        this.kind = i;
        this.appliance = appliance;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Object[] values = {this.appliance.getId()};
                    // The mutable list holds exactly one element, with the id at position 0.
                    return new ParametersHolder(ArraysKt.toMutableList(values), null);
                }
            default:
                {
                    Appliance appliance2 = this.appliance;
                    Object[] values = {appliance2 != null ? appliance2.getId() : null};
                    return new ParametersHolder(ArraysKt.toMutableList(values), null);
                }
        }
    }
}
