/*
 * A view model whose initial state is a payment-method list state built from localized label and
 * body strings. It also holds the payment-methods use case and an error title that is resolved
 * once at construction.
 */
package app.payment.ui;

import app.api.Keys;
import checkout.StatefulViewModel;
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase;
import app.config8.Dispatcher;
import app.connectivity2.ResourceStrings;
import app.connectivity2.StringProvider;

public final class PaymentMethodsState extends StatefulViewModel {
    public final GetPaymentMethodsUseCase useCase;
    public final String title;

    public PaymentMethodsState(Dispatcher dispatcher, GetPaymentMethodsUseCase getPaymentMethodsUseCase, StringProvider stringProvider) {
        super(new PaymentMethodsListViewState(false, ResourceStrings.getString2(Keys.keyOf("PaymentMethod_Label")), ResourceStrings.getString2(Keys.keyOf("PaymentMethod_Body")), null, null), dispatcher, 0);
        this.useCase = getPaymentMethodsUseCase;
        // The title is looked up only here, so later string changes do not reach this field.
        this.title = ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"));
    }
}
