/*
 * Immutable pair of a FlowViewModel and a MenuOptionKindD, both set once in the constructor
 * without any checks.
 */
package app.tuple;

import app.viewmodel2.FlowViewModel;
import timepicker.MenuOptionKindD;

public final class RnPair {

    public final FlowViewModel first;

    public final MenuOptionKindD second;

    public RnPair(FlowViewModel application, MenuOptionKindD screen) {
        this.first = application;
        this.second = screen;
    }
}
