/*
 * Compose restart lambda shared by three composables. Each constructor records a kind and stores
 * its arguments in shared slots whose types depend on that kind. Invoking it with a Composer
 * replays PanelKt.PanelContainer for kind 0, ComposeScreens.NewZoneDialog for kind 1 and
 * RobotScreens.showModeSelector for kind 2, each with the captured flags. Reading a slot under a
 * different kind fails its cast.
 */
package app.ui5;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.progress.MaterialTheme;

import app.actions2.ActionViewModel;

import app.appliance.model.ApplianceType;

import app.display.mode.PowerModeSetting;

import app.ui10.ComposeScreens;

import app.ui11.RobotScreens;

import cleaning.Gravity2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledContent implements Function2 {
   /**
    * Set only by the constructors: 1 for the form that starts with a Function1, 0 for the Modifier
    * form and 2 for the List form.
    */
   public final int kind;
   public final Object action;
   public final Object subject;
   public final Object label;
   public final Object info;
   public final Object handler;
   public final boolean enabled;
   public final Object style;
   public final boolean checked;
   public final boolean visible;
   public final int flags;

   /**
    * Kind 1 stores strings in subject and label, the view model in info, a second Function1 in
    * handler and the NavController in style.
    */
   public LabeledContent(Function1 action, String subject, String label, ActionViewModel info, boolean enabled, boolean checked, Function1 handler, boolean visible, NavController style, int flags) {
      this.kind = 1;
      this.action = action;
      this.subject = subject;
      this.label = label;
      this.info = info;
      this.enabled = enabled;
      this.checked = checked;
      this.handler = handler;
      this.visible = visible;
      this.style = style;
      this.flags = flags;
   }

   /**
    * Kind 0 stores the trailing Function1 in action, the Function2 in info, the PowerModeSetting
    * in handler and the LazyListState in style.
    */
   public LabeledContent(Modifier subject, PaddingValues label, boolean enabled, boolean checked, boolean visible, Function2 info, PowerModeSetting handler, LazyListState style, Function1 action, int flags) {
      this.kind = 0;
      this.subject = subject;
      this.label = label;
      this.enabled = enabled;
      this.checked = checked;
      this.visible = visible;
      this.info = info;
      this.handler = handler;
      this.style = style;
      this.action = action;
      this.flags = flags;
   }

   /**
    * Kind 2 reuses action for the MaterialTheme and info for the Function2, so slot meanings shift
    * again between kinds.
    */
   public LabeledContent(List subject, String label, ApplianceType handler, Gravity2 style, boolean enabled, boolean checked, boolean visible, MaterialTheme action, Function2 info, int flags) {
      this.kind = 2;
      this.subject = subject;
      this.label = label;
      this.handler = handler;
      this.style = style;
      this.enabled = enabled;
      this.checked = checked;
      this.visible = visible;
      this.action = action;
      this.info = info;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // Every branch sets the lowest changed bit before updateChangedFlags, ignores the passed
      // changed value and returns Unit.
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changed).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         PanelKt.PanelContainer((Modifier)this.subject, (PaddingValues)this.label, this.enabled, this.checked, this.visible, (Function2)this.info, (PowerModeSetting)this.handler, (LazyListState)this.style, (Function1)this.action, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changed).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ComposeScreens.NewZoneDialog((Function1)this.action, (String)this.subject, (String)this.label, (checkout.StatefulViewModel5)this.info, this.enabled, this.checked, (Function1)this.handler, this.visible, (NavController)this.style, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changed).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         RobotScreens.showModeSelector((List)this.subject, (String)this.label, (ApplianceType)this.handler, (Gravity2)this.style, this.enabled, this.checked, this.visible, (MaterialTheme)this.action, (Function2)this.info, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
