package app.screen2;

import DA.Function0;
import DA.Function1;
import DA.Function2;

import S2.NavController;

import app.appliance.model.ApplianceType;
import app.screens2.TaskScreens;
import app.taskeditor.LifetimeContinuation;

import pA.Unit;

import y0.Composer;
import y0.d_2;

/**
 * Captures the arguments of the manage task scaffold call so it can be replayed with a fresh
 * composer.
 */
public final class ExitDialogLambda implements Function2 {

   public final LifetimeContinuation ref;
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
   public final int $changed;
   public final int $changed1;

   public ExitDialogLambda(LifetimeContinuation ref, ApplianceType state, NavController navigator, String title, Function2 content, Function1 onChange, Function1 onSelect, Function0 onBack, boolean isLastTask, Function1 onToggle, Function0 onDismiss, int $changed, int $changed1) {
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
      // The first flag word gets the low bit set and the second is passed unchanged; the argument
      // order must match the scaffold's parameters.
      int changed = d_2.d0(this.$changed | 1);
      int changed1 = d_2.d0(this.$changed1);
      TaskScreens.ManageTaskScaffold(this.ref, this.state, this.navigator, this.title, this.content, this.onChange, this.onSelect, this.onBack, this.isLastTask, this.onToggle, this.onDismiss, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
