package app.navigation9;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import warranty.WarrantyDetail;

/**
 * One-value navigation callbacks of the checkout and shop routes, merged by kind: kind 1 opens a
 * warranty's details ("warrantyDetailsViewRoute/{applianceId}"; a listed warranty gives its appliance's id, another
 * {@link WarrantyDetail} its value), kind 2 a product's details
 * ("productDetailsViewRoute/{productCode}") and kind 7 the extended warranty
 * ("extendedWarrantyViewRoute/{applianceId}"). Any other kind does nothing.
 */
public final class OtaUpdateServiceState implements Function1<Object, Object> {
    public final NavController navController;
    public final int kind;

    public OtaUpdateServiceState(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                navController.navigate("warrantyDetailsViewRoute/" + (value instanceof warranty.ApplianceWarranty ? ((warranty.ApplianceWarranty) value).getApplianceId()
                        : value instanceof WarrantyDetail ? ((WarrantyDetail) value).getValue() : value));
                break;
            case 2:
                navController.navigate("productDetailsViewRoute/" + value);
                break;
            case 7:
                navController.navigate("extendedWarrantyViewRoute/" + value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
