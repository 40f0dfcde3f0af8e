/*
 * Captures the arguments of HomeScreensKt.ZonePanel and re-invokes it with a supplied Composer,
 * returning Unit. Twelve captured values are forwarded in constructor order. They are followed by
 * two flag words derived from targetVersion and extraFlags.
 */
package app.compose5;

import app.bridge.BridgeMode;
import zones.ApplianceZone;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose5.zone.HomeScreensKt;

public final class ExecuteInvoker implements Function2 {
   public final boolean enabled;
   public final int extraFlags;
   public final boolean focused;
   public final BridgeMode item;
   public final boolean modifier;
   public final boolean onClick;
   public final Function0 onClickInteractionSources;
   public final boolean onLongClick;
   public final ApplianceZone options;
   public final ApplianceZone other;
   public final Function0 pressed;
   public final int targetVersion;
   public final Color theme;
   public boolean visible;
   public final Modifier widget;

   /**
    * pressed is a Color stored in theme, and pressedAction is stored in pressed; $changed and
    * $default become targetVersion and extraFlags.
    */
   public ExecuteInvoker(
      Modifier widget,
      BridgeMode item,
      ApplianceZone other,
      ApplianceZone options,
      boolean enabled,
      boolean modifier,
      boolean focused,
      Color pressed,
      boolean onClick,
      boolean onLongClick,
      Function0 onClickInteractionSources,
      Function0 pressedAction,
      int $changed,
      int $default
   ) {
      this.widget = widget;
      this.item = item;
      this.other = other;
      this.options = options;
      this.enabled = enabled;
      this.modifier = modifier;
      this.focused = focused;
      this.theme = pressed;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onClickInteractionSources = onClickInteractionSources;
      this.pressed = pressedAction;
      // Later, targetVersion is passed on with bit 0 set and extraFlags unchanged, both through
      // updateChangedFlags. For example, a $changed of 6 goes in as 7, while a $default of 6 stays
      // 6.
      this.targetVersion = $changed;
      this.extraFlags = $default;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The Integer argument is checked by the cast below and otherwise ignored; null or a
      // non-Integer throws.
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // Values are passed by position, and five of them are booleans, two are ApplianceZone and
      // two are Function0. This order must therefore follow ZonePanel's parameters exactly, or
      // values would be mixed up without a compile error.
      HomeScreensKt.ZonePanel(
         this.widget,
         this.item,
         this.other,
         this.options,
         this.enabled,
         this.modifier,
         this.focused,
         this.theme,
         this.onClick,
         this.onLongClick,
         this.onClickInteractionSources,
         this.pressed,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1),
         RecomposeScopeImplKt.updateChangedFlags(this.extraFlags)
      );
      return Unit.INSTANCE;
   }
}
