/*
 * StatefulViewModel with no behaviour of its own: the initial state, dispatcher and int go
 * unchanged to the superclass constructor.
 */
package app.pelrovo.ui2;

import app.config8.Dispatcher;

import checkout.StatefulViewModel;

import state.ViewState;

public final class PelrovoStateViewModel extends StatefulViewModel {
    public PelrovoStateViewModel(ViewState viewState, Dispatcher dispatcher, int i) {
        super(viewState, dispatcher, i);
    }
}
