/*
 * Switch callback for the settings screen that passes a Boolean on to one of the view model's
 * setters, chosen by kind.
 */
package app.elvinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeModeCallback implements Function1 {
    public final int kind;
    public final CheckoutViewModel viewModel;

    /**
     * kind 0 drives accent light; any other value drives sabbath mode.
     */
    public ThemeModeCallback(CheckoutViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The value must be a Boolean; anything else makes the cast throw.
        boolean enabled = ((Boolean) value).booleanValue();
        CheckoutViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The returned Job is dropped, so the callback does not wait for the command.
                viewModel.setAccentLight(enabled);
                return Unit.INSTANCE;
            default:
                viewModel.setSabbathMode(enabled);
                return Unit.INSTANCE;
        }
    }
}
