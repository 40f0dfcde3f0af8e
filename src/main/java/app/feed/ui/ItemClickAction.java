/*
 * Runs one of six click reactions for a list item identified by itemIndex. caseIndex picks the
 * reaction, and target, stored as Object, must be the type that case casts it to. Those types are
 * a MutableState, a SetShortcutViewModel, a FunctionRefDispatcher, a NavController, a
 * SchedulerInfoAggregatorViewModel or a ua.b_2. A mismatched target fails with ClassCastException
 * only when invoke runs.
 */
package app.feed.ui;

import app.coroutine.ReducerLambda;
import app.billing.ui.FunctionRefDispatcher;
import app.favorite.Favorite;
import app.scheduler.info.SchedulerInfoAggregatorViewModel;
import app.common.CurrentStateKt;
import checkout.StatefulViewModel;
import shortcut2.FavoriteSelectionViewState;
import shortcut2.SetShortcutViewModel;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

public final class ItemClickAction implements Function0 {
    public final int caseIndex;
    public final int itemIndex;
    public final Object target;

    /**
     * Only this constructor sets caseIndex 0, so target here is always the MutableState that case 0 casts
     * to.
     */
    public ItemClickAction(int itemIndex, MutableState mutableIntValue) {
        this.caseIndex = 0;
        this.itemIndex = itemIndex;
        this.target = mutableIntValue;
    }

    /**
     * The caller must pair caseIndex with a target of the matching type; nothing checks this here.
     */
    public ItemClickAction(Object target, int itemIndex, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Logs to standard output and stores the index, boxed, as the state's new value.
                int i = this.itemIndex;
                String message = "Clicked on " + i;
                System.out.println(message);
                Integer num = i;
                ((MutableState) this.target).setValue(num);
                return Unit.INSTANCE;
            case 1:
                StatefulViewModel viewModel = (SetShortcutViewModel) this.target;
                viewModel.getClass();
                List list = ((FavoriteSelectionViewState) CurrentStateKt.currentState(viewModel)).getFavorites();
                int position = this.itemIndex;
                // Selecting an already selected favorite does nothing; an itemIndex outside the
                // list throws IndexOutOfBoundsException from get.
                if (!((Favorite) list.get(position)).isSelected()) {
                    viewModel.updateState(new ReducerLambda(position, 2));
                }
                return Unit.INSTANCE;
            case 2:
                Integer boxedIndex = Integer.valueOf(this.itemIndex);
                ((FunctionRefDispatcher) this.target).invoke(boxedIndex);
                return Unit.INSTANCE;
            case 3:
                // For itemIndex 3 this yields ToExpertTipsScreen?itemIndex=3, navigated with
                // default options and no extras.
                String route = "ToExpertTipsScreen?itemIndex=" + this.itemIndex;
                ((NavController) this.target).navigate(route, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 4:
                ReducerLambda reducer = new ReducerLambda(this.itemIndex, 16);
                ((SchedulerInfoAggregatorViewModel) this.target).updateState((kotlin.jvm.functions.Function1) reducer);
                return Unit.INSTANCE;
            // Any caseIndex from 5 upward, or a negative one, reaches this branch and calls the
            // target's f with the boxed index.
            default:
                ((ua.b_2) this.target).f.invoke(Integer.valueOf(this.itemIndex));
                return Unit.INSTANCE;
        }
    }
}
