/*
 * Dispatches one of six appliance commands, chosen by kind, when invoked as a no-argument Kotlin
 * function. Each call builds a fresh command from item's applianceId, hands it to
 * navigator.dispatch and returns Unit.INSTANCE, the object result a Function0 must give back.
 */
package app.cleaning.ui;

import cleaning.ApplianceWrapper;

import app.settings.commands.SetZalbeLioGoodToKnowTip;

import app.appliance32.FindMe;
import app.appliance32.SetCarpetAvoidCommand;
import app.appliance32.SetDirtRecognitionAction;

import app.actions2.ActionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AddItemAction implements Function0 {

    /**
     * Selects the command: 0 the good-to-know tip, 1 FindMe, 2 and 3 carpet avoid off and on, 4
     * dirt recognition off, and any other value, negatives included, dirt recognition on.
     */
    public final int kind;
    public final ActionViewModel navigator;
    public final ApplianceWrapper item;

    public AddItemAction(ActionViewModel navigator, ApplianceWrapper item, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {

            case 0: {
                SetZalbeLioGoodToKnowTip action = new SetZalbeLioGoodToKnowTip(item.applianceId);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }

            case 1: {
                FindMe action = new FindMe(item.applianceId);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }

            case 2: {
                // Kinds 2 and 3 differ only in the boolean given to SetCarpetAvoidCommand, false
                // here and true for kind 3.
                SetCarpetAvoidCommand action = new SetCarpetAvoidCommand(item.applianceId, false);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }

            case 3: {
                SetCarpetAvoidCommand action = new SetCarpetAvoidCommand(item.applianceId, true);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }

            case 4: {
                SetDirtRecognitionAction action = new SetDirtRecognitionAction(item.applianceId, false);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }

            // Every kind above 4 or below 0 lands here, so an out-of-range kind still sends
            // SetDirtRecognitionAction with true rather than failing.
            default: {
                SetDirtRecognitionAction action = new SetDirtRecognitionAction(item.applianceId, true);
                navigator.dispatch(action);
                return Unit.INSTANCE;
            }
        }
    }
}
