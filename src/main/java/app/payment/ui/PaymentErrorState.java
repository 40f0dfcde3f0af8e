/*
 * A StatefulViewModel subtype that only passes its initial view state, dispatcher and int to the
 * parent.
 */
package app.payment.ui;

import checkout.StatefulViewModel;
import app.config8.Dispatcher;
import state.ViewState;

public final class PaymentErrorState extends StatefulViewModel {
    public PaymentErrorState(ViewState viewState, Dispatcher dispatcher, int i) {
        super(viewState, dispatcher, i);
    }
}
