package app.ui.choices;

import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.ui.selection.OptionListContent;
import cleaning.ObstacleAvoidanceMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The choices under a robot cleaner setting that is switched on, one radio tile per choice, the tile
 * of the current value chosen; a tap sends that choice's command. Nothing is shown while the setting
 * is off. Kind 6 is how often the mop arm reaches out along the edges (0, 1 or 2), kind 7 how closely
 * the robot passes obstacles.
 */
public final class ChoiceListContent implements Function2 {
  public final boolean enabled;
  public final LabelResolver resolver;
  public final Object value;
  public final ActionViewModel store;
  public final String applianceId;
  public final int kind;

  public ChoiceListContent(boolean enabled, LabelResolver resolver, Object value, ActionViewModel store, String applianceId, int kind) {
    this.enabled = enabled;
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
    if (!this.enabled) {
      return Unit.INSTANCE;
    }
    if (this.kind == 6) {
      // The stored frequency is the value actions 13 to 15 send (0, 1, 2).
      Integer frequency = (Integer) this.value;
      OptionListContent.tile(composer, this.store, this.applianceId, "MopArmExtensionFrequency_0", frequency != null && frequency == 0, 13, true);
      OptionListContent.tile(composer, this.store, this.applianceId, "MopArmExtensionFrequency_1", frequency != null && frequency == 1, 14, true);
      OptionListContent.tile(composer, this.store, this.applianceId, "MopArmExtensionFrequency_2", frequency != null && frequency == 2, 15, false);
    } else {
      ObstacleAvoidanceMode margin = (ObstacleAvoidanceMode) this.value;
      OptionListContent.tile(composer, this.store, this.applianceId, "LessCollision", margin == ObstacleAvoidanceMode.LessCollision, 18, true);
      OptionListContent.tile(composer, this.store, this.applianceId, "HighCoverage", margin == ObstacleAvoidanceMode.HighCoverage, 19, false);
    }
    return Unit.INSTANCE;
  }
}
