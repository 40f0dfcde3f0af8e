package app.ui.dustbin;

import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.coroutine.timed.TimerAndFilterAction;
import app.listitem.ItemTitle;
import app.listitem.RadioControl;
import app.ui10.ContentRendererKt;
import cleaning.ApplianceWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The robot cleaner's dustbin emptying frequency card: one radio tile per frequency (1, 2 or 3, the
 * values actions 8 to 10 send), the tile of the stored frequency chosen; a tap sends that frequency.
 */
public final class DustbinFrequencyContent implements Function2 {
  public final LabelResolver resolver;
  public final ApplianceWrapper wrapper;
  public final Integer frequency;
  public final ActionViewModel store;
  public final String applianceId;

  public DustbinFrequencyContent(LabelResolver resolver, ApplianceWrapper wrapper, Integer frequency, ActionViewModel store, String applianceId) {
    this.resolver = resolver;
    this.wrapper = wrapper;
    this.frequency = frequency;
    this.store = store;
    this.applianceId = applianceId;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int flags = ((Number) flagsObj).intValue();
    if ((flags & 0x3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    for (int value = 1; value <= 3; value++) {
      tile(composer, "DustCollectionFrequency_" + value, this.frequency != null && this.frequency == value, 7 + value, value < 3);
    }
    return Unit.INSTANCE;
  }

  private void tile(Composer composer, String key, boolean selected, int action, boolean showDivider) {
    ItemTitle title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf(key)), null);
    composer.startReplaceGroup(action);
    Object handler = composer.rememberedValue();
    if (composer.changedInstance(this.store) | composer.changed(this.applianceId) || handler == Composer.Companion.getEmpty()) {
      handler = new TimerAndFilterAction(this.store, this.applianceId, action);
      composer.updateRememberedValue(handler);
    }
    composer.endReplaceGroup();
    Function0 onClick = (Function0) handler;
    ContentRendererKt.renderTile(null, false, null, title, null,
        null, null, null, null, new RadioControl(selected, onClick), showDivider, null, onClick, composer, 0, 0, 2535);
  }
}
