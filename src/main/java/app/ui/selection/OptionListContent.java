package app.ui.selection;

import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.coroutine.timed.TimerAndFilterAction;
import app.listitem.ItemTitle;
import app.listitem.RadioControl;
import app.ui10.ContentRendererKt;
import cleaning.FanMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A robot cleaner setting card's list of options, one radio tile per option, the tile of the current
 * value chosen; a tap sends that option's command. Kind 19 is the mop's drying time (two, three or
 * four hours), kind 21 the mop wash interval (every room, or ten, fifteen or twenty minutes).
 */
public final class OptionListContent implements Function2 {
  public final LabelResolver resolver;
  public final Object value;
  public final ActionViewModel store;
  public final String applianceId;
  public final int kind;

  public OptionListContent(LabelResolver resolver, Object value, ActionViewModel store, String applianceId, int kind) {
    this.resolver = resolver;
    this.value = value;
    this.store = store;
    this.applianceId = applianceId;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int flags = ((Number) flagsObj).intValue();
    if ((flags & 0x3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (this.kind == 19) {
      // The stored drying time is the number of hours; the actions 5 to 7 send two to four hours.
      Integer hours = (Integer) this.value;
      tile(composer, this.store, this.applianceId, "TwoHours", hours != null && hours == 2, 5, true);
      tile(composer, this.store, this.applianceId, "ThreeHours", hours != null && hours == 3, 6, true);
      tile(composer, this.store, this.applianceId, "FourHours", hours != null && hours == 4, 7, false);
    } else {
      // The wash interval: every room (action 21) or ten, fifteen, twenty minutes (22, 23, 24).
      FanMode interval = (FanMode) this.value;
      tile(composer, this.store, this.applianceId, "EveryRoom", interval == FanMode.EveryRoom, 21, true);
      tile(composer, this.store, this.applianceId, "TenMinutes", interval == FanMode.TenMinutes, 22, true);
      tile(composer, this.store, this.applianceId, "FifteenMinutes", interval == FanMode.FifteenMinutes, 23, true);
      tile(composer, this.store, this.applianceId, "TwentyMinutes", interval == FanMode.TwentyMinutes, 24, false);
    }
    return Unit.INSTANCE;
  }

  /** One option's radio tile for the store's appliance applianceId: a tap sends command action. */
  public static void tile(Composer composer, ActionViewModel store, String applianceId, String key, boolean selected, int action, boolean showDivider) {
    ItemTitle title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf(key)), null);
    composer.startReplaceGroup(action);
    Object handler = composer.rememberedValue();
    if (composer.changedInstance(store) | composer.changed(applianceId) || handler == Composer.Companion.getEmpty()) {
      handler = new TimerAndFilterAction(store, applianceId, action);
      composer.updateRememberedValue(handler);
    }
    composer.endReplaceGroup();
    Function0 onClick = (Function0) handler;
    ContentRendererKt.renderTile(null, false, null, title, null,
        null, null, null, null, new RadioControl(selected, onClick), showDivider, null, onClick, composer, 0, 0, 2535);
  }
}
