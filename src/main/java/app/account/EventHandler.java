/*
 * Flow collector that turns emitted effects into a message string and a severity and hands both to
 * a captured two-argument callback. Variant 0 reacts to WarningEffect and SuccessEffect with the
 * fixed levels WARNING and SUCCESS. Variant 1 reacts only to MessageEffect results and maps their
 * status through SeverityMapping.toSeverity. Any other effect is ignored and emit returns Unit.
 */
package app.account;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import components.SeverityMapping;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import effects.Effect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import app.animation.LogLevel2;

import outcomes.SuccessEffect;
import outcomes.WarningEffect;

import results.MessageEffect;
import results.ResultEffect;

import app.api.TextKey;

public final class EventHandler implements FlowCollector {
    // Selects which of the two collector bodies emit() runs.
    public final int variant;
    public final Function2 arg2;
    public final LabelResolver arg1;

    /**
     * Argument order picks the variant: passing the callback first gives variant 1, while passing
     * the resolver first, as the other constructor does, gives variant 0.
     */
    public EventHandler(Function2 suspendAction, LabelResolver labelResolver) {
        this.variant = 1;
        this.arg2 = suspendAction;
        this.arg1 = labelResolver;
    }

    public EventHandler(LabelResolver labelResolver, Function2 suspendAction) {
        this.variant = 0;
        this.arg1 = labelResolver;
        this.arg2 = suspendAction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Effect effect = (Effect) obj;
                boolean z = effect instanceof WarningEffect;
                Function2 suspendAction = this.arg2;
                LabelResolver labelResolver = this.arg1;
                if (z) {
                    TextKey message = ((WarningEffect) effect).message;
                    // The resolver is only null-checked through getClass(); the text itself comes
                    // from the static ResourceStrings.getString2.
                    labelResolver.getClass();
                    suspendAction.invoke(ResourceStrings.getString2(message), LogLevel2.WARNING);
                } else if (effect instanceof SuccessEffect) {
                    TextKey message = ((SuccessEffect) effect).message;
                    labelResolver.getClass();
                    suspendAction.invoke(ResourceStrings.getString2(message), LogLevel2.SUCCESS);
                }
                return Unit.INSTANCE;
            default:
                Effect result = (Effect) obj;
                ResultEffect resultEffect;
                // Effects that are not a ResultEffect become null here, and the MessageEffect
                // check below then rejects them.
                if (result instanceof ResultEffect) {
                    resultEffect = (ResultEffect) result;
                } else {
                    resultEffect = null;
                }
                Unit unit = Unit.INSTANCE;
                if (resultEffect != null && resultEffect instanceof MessageEffect) {
                    MessageEffect messageEffect = (MessageEffect) resultEffect;
                    TextKey textKey = messageEffect.getMessage();
                    this.arg1.getClass();
                    String text = ResourceStrings.getString2(textKey);
                    // Here the severity comes from the effect's own status instead of being fixed
                    // as in variant 0.
                    LogLevel2 snackbarSeverity = SeverityMapping.toSeverity(messageEffect.getStatus());
                    this.arg2.invoke(text, snackbarSeverity);
                }
                return unit;
        }
    }
}
