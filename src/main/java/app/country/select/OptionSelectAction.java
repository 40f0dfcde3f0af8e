package app.country.select;

import app.model.DehumidifierOption;
import wellbeing.WellbeingDehumidifier;

/**
 * Passes the dehumidifier's selected option to the callback.
 */
public final class OptionSelectAction implements DA.a_2 {
    public final int kind;
    public final DA.k_2 onSelect;
    public final WellbeingDehumidifier dehumidifier;

    public OptionSelectAction(DA.k_2 onSelect, WellbeingDehumidifier dehumidifier) {
        // Kind 1 is set by the constructor taking (onSelect, dehumidifier). The order of the
        // arguments decides whether a null dehumidifier is tolerated.
        this.kind = 1;
        this.onSelect = onSelect;
        this.dehumidifier = dehumidifier;
    }

    public OptionSelectAction(WellbeingDehumidifier dehumidifier, DA.k_2 onSelect) {
        this.kind = 0;
        this.dehumidifier = dehumidifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                WellbeingDehumidifier dehumidifier = this.dehumidifier;
                // Only kind 0 checks for null; if the dehumidifier is null the callback is
                // skipped.
                if (dehumidifier != null) {
                    DehumidifierOption option = dehumidifier.selectedOption;
                    onSelect.invoke(option);
                }
                return pA.C_2.a;
            }
            default -> {
                // Kind 1 does no null check, so a null dehumidifier throws NullPointerException
                // here.
                DehumidifierOption option = this.dehumidifier.selectedOption;
                onSelect.invoke(option);
                return pA.C_2.a;
            }
        }
    }
}
