/*
 * Restart lambda that redraws the device status card. invoke calls
 * ApplianceUiHelpers.DeviceStatusCard with the appliance, navigation controller, options list and
 * action callback captured at construction, plus the stored change flags with bit 0 set. Both $id
 * branches make the same call, so the id does not change the output.
 */
package app.lambdas;

import app.appliance.model.Appliance;
import app.screens2.ApplianceUiHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavController;

import options.OptionsList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {
    public final int $id;

    /**
     * i becomes $changedFlags and i2 becomes $id, so the flags come before the id here.
     */
    public ActionContent(Appliance obj, NavController hostController, OptionsList viewModel, Function1 onAction, int i, int i2) {
        this.$id = i2;
        this.item = obj;
        this.$hostController = hostController;
        this.$viewModel = viewModel;
        this.$onAction = onAction;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch ($id) {
            case 0:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // For example, stored flags 4 become 4 | 1 = 5 before updateChangedFlags
                    // adjusts them.
                    ApplianceUiHelpers.DeviceStatusCard(item, $hostController, $viewModel, $onAction, $composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    ApplianceUiHelpers.DeviceStatusCard(item, $hostController, $viewModel, $onAction, $composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }


    public final Appliance item;
    public final NavController $hostController;
    public final OptionsList $viewModel;
    public final Function1 $onAction;
    public final int $changedFlags;
}
