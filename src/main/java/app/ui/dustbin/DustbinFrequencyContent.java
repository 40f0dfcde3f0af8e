package app.ui.dustbin;

import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.ui.selection.OptionListContent;
import cleaning.ApplianceWrapper;

import kotlin.Unit;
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
      OptionListContent.tile(composer, this.store, this.applianceId, "DustCollectionFrequency_" + value, this.frequency != null && this.frequency == value, 7 + value, value < 3);
    }
    return Unit.INSTANCE;
  }
}
