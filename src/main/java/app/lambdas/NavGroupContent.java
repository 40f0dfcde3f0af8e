/*
 * Restart lambda for six composables that each take only a Function0 callback. invoke tests $id
 * against 0 to 4 in turn and calls the matching composable with $onAction, the composer and the
 * stored flags with bit 0 set. Every other id falls through to FeatureScreens.show. The second
 * invoke argument is only unboxed and otherwise ignored.
 */
package app.lambdas;

import app.lambdas.ScreenRouteBridges.AppButton;
import app.lambdas.ScreenRouteBridges.HouseholdScreens;
import app.screens2.MemberSections;
import app.ui10.ActionButtons;

import caldatia.FeatureScreens;
import app.lambdas.ScreenRouteBridges.HomeScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavGroupContent implements Function2 {
    public final int $id;
    public final Function0 $onAction;
    public final int $changedFlags;

    /**
     * Takes the flags first and the id second, unlike the field order.
     */
    public NavGroupContent(int changedFlags, int id, Function0 onAction) {
        this.$id = id;
        this.$onAction = onAction;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object snapshot, Object snapshot2) {
        int id = $id;
        Composer composer = (Composer) snapshot;
        ((Integer) snapshot2).intValue();
        // Each match returns at once, so exactly one composable is drawn per call.
        if (id == 0) {
            HouseholdScreens.ShareLocationButton(
                    $onAction,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
            return Unit.INSTANCE;
        }
        if (id == 1) {
            ActionButtons.show($onAction, composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
            return Unit.INSTANCE;
        }
        if (id == 2) {
            HomeScreens.ShapeUiComponentsListScreen(
                    $onAction,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
            return Unit.INSTANCE;
        }
        if (id == 3) {
            MemberSections.AdminMembersSection(
                    $onAction,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
            return Unit.INSTANCE;
        }
        if (id == 4) {
            AppButton.show($onAction, composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
            return Unit.INSTANCE;
        }
        // Reached for ids above 4 or below 0; for example, id 7 draws the feature screen.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

        FeatureScreens.show($onAction, composer, $dirty);
        return Unit.INSTANCE;

    }

}
