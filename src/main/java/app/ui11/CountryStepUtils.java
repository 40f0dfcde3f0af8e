package app.ui11;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.screens2.TimerScreens2Kt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bridge (not first-commit code): the country step in the compiled form account2's ModalInvoker calls
 * it (`CountryStepUtils.CountrySelectStep(onSelected, onBack, viewModel, composer, changed)`): the tree's
 * country selection screen (app.screens2's CountrySelectionScreen, the one with that shape), its
 * checkout address view model from Koin (its default).
 */
public final class CountryStepUtils {
    private CountryStepUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void CountrySelectStep(Function1 onCountrySelected, Function0 onBack, ActionViewModel viewModel, Composer composer, int changed) {
        // Bit 3 of the defaults leaves the checkout address view model to its default (koinViewModel()).
        TimerScreens2Kt.CountrySelectionScreen(onCountrySelected, onBack, viewModel, null, composer, changed, 0b1000);
    }
}
