/*
 * Compose restart lambda that re-invokes one of two composables with the arguments captured at the
 * first call. The constructor used fixes kind: the PaddingValues form (kind 0) replays
 * PanelKt.SheetPanel, and the String form (kind 1) replays RobotScreens.showDontDisturb. The
 * Object fields are shared slots whose types depend on kind and are cast back in invoke, so
 * reading a slot under the wrong kind fails its cast.
 */
package app.ui5;

import kotlin.jvm.functions.Function2;

import app.progress.MaterialTheme;

import app.connectivity2.LabelResolver;

import app.display.mode.PowerModeSetting;

import app.ui11.RobotScreens;

import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConditionalContent implements Function2 {
   public final int kind;
   public final Object theme;
   public final boolean enabled;
   public final Object colors;
   public final boolean focused;
   public final boolean pressed;
   public final Function2 block;
   public final Object options;
   public final Object label;
   /**
    * The changed flags of the original call, reused on every restart.
    */
   public final int flags;

   public ConditionalContent(PaddingValues theme, boolean enabled, ScrollState colors, boolean focused, boolean pressed, Function2 block, PowerModeSetting options, Function2 label, int flags) {
      this.kind = 0;
      this.theme = theme;
      this.enabled = enabled;
      this.colors = colors;
      this.focused = focused;
      this.pressed = pressed;
      this.block = block;
      this.options = options;
      this.label = label;
      this.flags = flags;
   }

   /**
    * This form stores the MaterialTheme in label and the LabelResolver in options, the reverse of
    * what the field names suggest.
    */
   public ConditionalContent(String theme, boolean enabled, boolean focused, boolean pressed, String colors, MaterialTheme label, LabelResolver options, Function2 block, int flags) {
      this.kind = 1;
      this.theme = theme;
      this.enabled = enabled;
      this.focused = focused;
      this.pressed = pressed;
      this.colors = colors;
      this.label = label;
      this.options = options;
      this.block = block;
      this.flags = flags;
   }

   /**
    * The second argument is unboxed only as a type check. The captured flags drive the call
    * instead.
    */
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changed).intValue();
         // Sets the lowest bit before updateChangedFlags, so the restarted call is treated as
         // forced rather than skippable.
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         PanelKt.SheetPanel((PaddingValues)this.theme, this.enabled, (ScrollState)this.colors, this.focused, this.pressed, this.block, (PowerModeSetting)this.options, (Function2)this.label, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changed).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         // Here colors holds a String, not a ScrollState as in kind 0.
         RobotScreens.showDontDisturb((String)this.theme, this.enabled, this.focused, this.pressed, (String)this.colors, (MaterialTheme)this.label, (LabelResolver)this.options, this.block, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
