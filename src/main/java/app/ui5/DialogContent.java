/*
 * Compose restart lambda that captures every argument of PanelKt.FullPanel and replays the call
 * when invoked with a Composer. It keeps three flag words as given at the first call: two changed
 * masks and a defaults mask.
 */
package app.ui5;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import topbar.TopBarType;

import app.display.mode.PowerModeSetting;

import topbar.ActionHandler;

import topbar.BackHandlerState;

import androidx.compose.foundation.lazy.LazyListState;
import app.ui5.list.PanelKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContent implements Function2 {
   public final Modifier layoutStyle;
   public final boolean enabled;
   public final boolean selected;
   public final TopBarType interaction;
   public final String text;
   public final BackHandlerState leading;
   public final ActionHandler trailing;
   public final Function2 onClick;
   public final Function0 onLongClick;
   public final Function2 content;
   public final PowerModeSetting theme;
   public final InsetsProvider insets;
   public final Function2 header;
   public final Function2 footer;
   public final LazyListState tint;
   /**
    * Changed bits for the first parameter group; the lowest bit is forced on at restart.
    */
   public final int flagsA;
   /**
    * Changed bits for the remaining parameters, passed through updateChangedFlags without forcing.
    */
   public final int flagsB;
   /**
    * Default-argument mask, passed to FullPanel unchanged since it does not depend on what
    * changed.
    */
   public final int flagsC;
   public final Function1 callback;

   public DialogContent(Modifier layoutStyle, boolean enabled, boolean selected, TopBarType interaction, String text, BackHandlerState leading, ActionHandler trailing, Function2 onClick, Function0 onLongClick, Function2 content, PowerModeSetting theme, InsetsProvider insets, Function2 header, Function2 footer, LazyListState tint, Function1 callback, int flagsA, int flagsB, int flagsC) {
      super();
      this.layoutStyle = layoutStyle;
      this.enabled = enabled;
      this.selected = selected;
      this.interaction = interaction;
      this.text = text;
      this.leading = leading;
      this.trailing = trailing;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.content = content;
      this.theme = theme;
      this.insets = insets;
      this.header = header;
      this.footer = footer;
      this.tint = tint;
      this.callback = callback;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
      this.flagsC = flagsC;
   }

   /**
    * The changed argument is unboxed only as a Number check; the captured flags are used instead.
    */
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
      int defaultFlags = this.flagsC;
      Function1 onResult = this.callback;
      // Arguments follow FullPanel's order: callback is last among the content arguments, followed
      // by the composer and the three flag words.
      PanelKt.FullPanel(this.layoutStyle, this.enabled, this.selected, this.interaction, this.text, this.leading, this.trailing, this.onClick, this.onLongClick, this.content, this.theme, this.insets, this.header, this.footer, this.tint, onResult, composer, changedFlags, changedFlags1, defaultFlags);
      return Unit.INSTANCE;
   }
}
