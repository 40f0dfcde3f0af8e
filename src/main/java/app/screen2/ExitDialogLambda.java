/*
 * Stores the arguments of TaskScreens.ManageTaskScaffold so Compose can replay the scaffold with
 * the same inputs. These include the task state, appliance type, navigation controller, title,
 * content slot and the change, select, back, toggle and dismiss callbacks. invoke takes the
 * Composer from its first argument and ignores the second.
 */
package app.screen2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.appliance.model.ApplianceType;
import app.screens2.TaskScreens;
import state.TaskState;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExitDialogLambda implements Function2 {

   public final TaskState ref;
   public final ApplianceType state;
   public final NavController navigator;
   public final String title;
   public final Function2 content;
   public final Function1 onChange;
   public final Function1 onSelect;
   public final Function0 onBack;
   public final boolean isLastTask;
   public final Function1 onToggle;
   public final Function0 onDismiss;
   /**
    * Both flag words from the first call are kept so neither is lost on replay.
    */
   public final int $changed;
   public final int $changed1;

   public ExitDialogLambda(TaskState ref, ApplianceType state, NavController navigator, String title, Function2 content, Function1 onChange, Function1 onSelect, Function0 onBack, boolean isLastTask, Function1 onToggle, Function0 onDismiss, int $changed, int $changed1) {
      this.ref = ref;
      this.state = state;
      this.navigator = navigator;
      this.title = title;
      this.content = content;
      this.onChange = onChange;
      this.onSelect = onSelect;
      this.onBack = onBack;
      this.isLastTask = isLastTask;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.$changed = $changed;
      this.$changed1 = $changed1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // Bit 0 is set only on the first word, and the second goes through updateChangedFlags
      // without it.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      // Argument order must match ManageTaskScaffold's parameter list exactly. Several callbacks
      // share the types Function0 and Function1, so a swap would still compile but wire the wrong
      // handler.
      TaskScreens.ManageTaskScaffold(this.ref, this.state, this.navigator, this.title, this.content, this.onChange, this.onSelect, this.onBack, this.isLastTask, this.onToggle, this.onDismiss, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
