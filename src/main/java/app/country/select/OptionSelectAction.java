/*
 * Zero-argument callback that hands the dehumidifier's selectedOption to onSelect. The order of
 * the constructor arguments picks the kind. Dehumidifier first gives kind 0, which does nothing
 * when the dehumidifier is null; onSelect first gives kind 1, which reads the field directly.
 */
package app.country.select;

import app.model.DehumidifierOption;
import wellbeing.WellbeingDehumidifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the dehumidifier's selected option to the callback.
 */
public final class OptionSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final WellbeingDehumidifier dehumidifier;

    public OptionSelectAction(Function1 onSelect, WellbeingDehumidifier dehumidifier) {
        this.kind = 1;
        this.onSelect = onSelect;
        this.dehumidifier = dehumidifier;
    }

    public OptionSelectAction(WellbeingDehumidifier dehumidifier, Function1 onSelect) {
        this.kind = 0;
        this.dehumidifier = dehumidifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                WellbeingDehumidifier dehumidifier = this.dehumidifier;
                if (dehumidifier != null) {
                    DehumidifierOption option = dehumidifier.selectedOption;
                    onSelect.invoke(option);
                }
                return Unit.INSTANCE;
            }
            default -> {
                // There is no null check in this branch, so the dehumidifier must be non-null or a
                // NullPointerException is thrown.
                DehumidifierOption option = this.dehumidifier.selectedOption;
                onSelect.invoke(option);
                return Unit.INSTANCE;
            }
        }
    }
}
