package app.compose5;

import app.bridge.BridgeMode;
import app.fridge.ApplianceZone;
import app.function.ClickAction;
import app.function.SuspendAction;
import app.graphics.Color2;
import app.kotlin.Unit;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.StateFactory;
import app.screens2.HomeScreensKt;

/**
 * Calls ZonePanel again with the twelve captured values.
 */
public final class ExecuteInvoker implements SuspendAction {
   public final boolean enabled;
   public final int extraFlags;
   public final boolean focused;
   public final BridgeMode item;
   public final boolean modifier;
   public final boolean onClick;
   public final ClickAction onClickInteractionSources;
   public final boolean onLongClick;
   public final ApplianceZone options;
   public final ApplianceZone other;
   public final ClickAction pressed;
   public final int targetVersion;
   public final Color2 theme;
   public boolean visible;
   public final Modifier widget;

   /**
    * pressed is a Color2 stored in theme, and pressedAction is stored in pressed; $changed and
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
      Color2 pressed,
      boolean onClick,
      boolean onLongClick,
      ClickAction onClickInteractionSources,
      ClickAction pressedAction,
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
      this.targetVersion = $changed;
      this.extraFlags = $default;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // The arguments go in constructor order. $changed gets bit 0 set, while the default mask is
      // passed on without it.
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
         StateFactory.updateChangedFlags(this.targetVersion | 1),
         StateFactory.updateChangedFlags(this.extraFlags)
      );
      return Unit.INSTANCE;
   }
}
