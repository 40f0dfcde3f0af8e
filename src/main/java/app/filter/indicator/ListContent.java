/*
 * Replays one composable call by storing all of its arguments. On invoke it forwards them to
 * j1_2.a with the composer and the first mask ORed with 1 and adjusted. It also passes the second
 * mask adjusted and the defaults bitmask unchanged. The composer comes from invoke's first
 * argument; its second argument is never read.
 */
package app.filter.indicator;

import app.actions2.ActionViewModel;
import app.setup.ProgressState;

import com.google.android.gms.internal.measurement.j1_2;

import app.ui5.InsetsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ListContent implements Function2 {
   public final ActionViewModel viewModel;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final boolean fourthFlag;
   public final Function0 onFirstAction;
   public final Function0 onSecondAction;
   public final boolean fifthFlag;
   public final Function2 content;
   public final ProgressState progressState;
   public final InsetsProvider insetsProvider;
   /**
    * There are two content slots: content as a plain Function2 and composableContent as a
    * ComposableLambdaImpl; both are forwarded as given.
    */
   public final ComposableLambdaImpl composableContent;
   public final int changed;
   public final int changed1;
   /**
    * Passed to the callee unchanged, unlike the two changed masks, which are recomputed on each
    * invoke.
    */
   public final int defaults;

   /**
    * The constructor order matches the order in which invoke forwards the values, with the three
    * int masks last.
    */
   public ListContent(ActionViewModel viewModel, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onFirstAction, Function0 onSecondAction, boolean fifthFlag, Function2 content, ProgressState progressState, InsetsProvider insetsProvider, ComposableLambdaImpl composableContent, int changed, int changed1, int defaults) {
      this.viewModel = viewModel;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
      this.onFirstAction = onFirstAction;
      this.onSecondAction = onSecondAction;
      this.fifthFlag = fifthFlag;
      this.content = content;
      this.progressState = progressState;
      this.insetsProvider = insetsProvider;
      this.composableContent = composableContent;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Flags are derived from the stored masks on each invoke, so repeated invokes pass identical
      // values.
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      ProgressState progressState = this.progressState;
      ComposableLambdaImpl composableContent = this.composableContent;
      int defaults = this.defaults;
      // Sixteen positional arguments including five booleans and two Function0 handlers; reordering
      // any of them still compiles, so keep this order in step with the callee.
      j1_2.a(viewModel, firstFlag, secondFlag, thirdFlag, fourthFlag, onFirstAction, onSecondAction, fifthFlag, content, progressState, insetsProvider, composableContent, composer, flags, flags1, defaults);
      return Unit.INSTANCE;
   }
}
