package adapters;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three-value navigation callbacks merged by kind: kind 1 opens the payment screen of the shopping
 * cart with its currency, amount and email ("paymentMethodViewRoute/{currency}/{amount}/{email}").
 * Any other kind does nothing.
 */
public final class NavigationAdapter implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final NavController navController;

    public NavigationAdapter(int kind, NavController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        if (kind == 1) {
            navController.navigate("paymentMethodViewRoute/" + first + "/" + second + "/" + third);
        }
        return Unit.INSTANCE;
    }
}
