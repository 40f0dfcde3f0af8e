/*
 * Stores the arguments of one of three composable calls, each taking three booleans, and replays
 * the call when invoked with a Composer and an Integer. Tag 0 calls showScreenContent, 1 calls
 * RobotScreenBody, and any other value calls FavoriteCard. Each constructor fixes its tag to the
 * branch whose casts match its own parameter types. Because every field is final, an instance
 * always reaches the branch that fits what it stored. invoke derives changed flags from flags and
 * passes everything else through unchanged.
 */
package app.hood.ui;

import cleaning.ApplianceWrapper;

import app.favorite.Favorite;

import drag.ItemSpec;


import app.screens2.RobotScreens;
import app.screens2.ScreenLayout;

import app.ui10.FavoritesScreens;

import app.actions2.ActionViewModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

public final class DispatchLambda2 implements Function2 {

    /**
     * Set only by the constructors, to 0, 1 or 2; 2 has no case of its own and is handled by the
     * default branch.
     */
    public final int tag;

    public final Object arg0;

    public final Object arg1;

    public final boolean flag1;

    public final boolean flag2;

    public final boolean flag3;

    public final Object arg2;

    /**
     * Caller's changed flags; invoke passes flags | 1 to updateChangedFlags, so 2 is sent on as 3.
     */
    public final int flags;

    /**
     * Tag 0: showScreenContent takes flag1 first, ahead of arg0, and the other two booleans after
     * the callback.
     */
    public DispatchLambda2(boolean flag1, ItemListViewModel arg0, ItemListSpec arg1, Function1 arg2, boolean flag2, boolean flag3, int flags) {
        this.tag = 0;
        this.flag1 = flag1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flags = flags;
    }

    /**
     * Tag 2 reaches FavoriteCard through the default branch, which casts arg0, arg1 and arg2 to
     * exactly these types.
     */
    public DispatchLambda2(Favorite arg0, ItemSpec arg1, boolean flag1, boolean flag2, boolean flag3, Function0 arg2, int flags) {
        this.tag = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Tag 1: RobotScreenBody takes the three booleans straight after arg0, followed by the
     * NavController and the ActionViewModel.
     */
    public DispatchLambda2(ApplianceWrapper arg0, boolean flag1, boolean flag2, boolean flag3, NavController arg1, ActionViewModel arg2, int flags) {
        this.tag = 1;
        this.arg0 = arg0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * The Integer argument is only unboxed and its value dropped; a null or non-Integer value
     * throws before the target runs.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (tag) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    boolean thirdFlag = flag3;
                    ScreenLayout.showScreenContent(firstFlag, (ItemListViewModel) arg0, (ItemListSpec) arg1, (Function1) arg2, secondFlag, thirdFlag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    boolean thirdFlag = flag3;
                    RobotScreens.RobotScreenBody((ApplianceWrapper) arg0, firstFlag, secondFlag, thirdFlag, (NavController) arg1, (ActionViewModel) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    boolean thirdFlag = flag3;
                    FavoritesScreens.FavoriteCard((Favorite) arg0, (ItemSpec) arg1, firstFlag, secondFlag, thirdFlag, (Function0) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
