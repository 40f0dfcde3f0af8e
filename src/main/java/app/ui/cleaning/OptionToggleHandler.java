/*
 * Turns a Boolean toggle value into one action dispatched on the ActionViewModel and tagged with
 * the stored key; kind picks which action class is built. Kinds 0 to 4 each wrap the value in a
 * single setter action. Any other kind sends an ApplianceRemoval that carries the value among
 * otherwise null arguments. invoke always returns Unit.
 */
package app.ui.cleaning;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.tabs.ApplianceRemoval;

import app.actions2.ActionViewModel;

import app.appliance32.SetAutoDetergentUsage;
import app.appliance32.SetAutoDustCollection;
import app.appliance32.SetAutoMopDry;
import app.appliance32.SetAutoMopWashCommand;
import app.appliance32.SetMopWashWithHotWater;

public final class OptionToggleHandler implements Function1 {
  /**
   * 0 builds SetAutoMopDry, 1 SetAutoDustCollection, 2 SetAutoMopWashCommand, 3
   * SetMopWashWithHotWater and 4 SetAutoDetergentUsage; any other value, negatives included, goes
   * to the default branch.
   */
  public final int kind;
  public final ActionViewModel callback;
  public final String key;

  public OptionToggleHandler(ActionViewModel actionViewModel, String key, int kind) {
    this.kind = kind;
    this.callback = actionViewModel;
    this.key = key;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // Unboxing a null obj throws NullPointerException and a non-Boolean obj throws
        // ClassCastException, so nothing is dispatched for such input.
        boolean bool = ((Boolean) obj).booleanValue();
        ActionViewModel store = this.callback;
        String optionKey = this.key;
        store.dispatch(new SetAutoMopDry(optionKey, bool));
        return Unit.INSTANCE;
      case 1:
        boolean bool2 = ((Boolean) obj).booleanValue();
        ActionViewModel store2 = this.callback;
        String optionKey2 = this.key;
        store2.dispatch(new SetAutoDustCollection(optionKey2, bool2));
        return Unit.INSTANCE;
      case 2:
        boolean bool3 = ((Boolean) obj).booleanValue();
        ActionViewModel store3 = this.callback;
        String optionKey3 = this.key;
        store3.dispatch(new SetAutoMopWashCommand(optionKey3, bool3));
        return Unit.INSTANCE;
      case 3:
        boolean bool4 = ((Boolean) obj).booleanValue();
        ActionViewModel store4 = this.callback;
        String optionKey4 = this.key;
        store4.dispatch(new SetMopWashWithHotWater(optionKey4, bool4));
        return Unit.INSTANCE;
      case 4:
        boolean bool5 = ((Boolean) obj).booleanValue();
        ActionViewModel store5 = this.callback;
        String optionKey5 = this.key;
        store5.dispatch(new SetAutoDetergentUsage(optionKey5, bool5));
        return Unit.INSTANCE;
      default:
        Boolean bool6 = (Boolean) obj;
        ActionViewModel store6 = this.callback;
        String optionKey6 = this.key;
        // getClass() throws NullPointerException when obj is null, so a null value is rejected
        // before dispatch even though the Boolean is passed on still boxed.
        bool6.getClass();
        store6.dispatch(
            new ApplianceRemoval(
                optionKey6,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                bool6,
                null,
                24574));
        return Unit.INSTANCE;
    }
  }
}
