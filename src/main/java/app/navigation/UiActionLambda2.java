package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import app.account2.InitialiseGigyaFor;
import app.actions2.ActionViewModel;
import app.actions3.SetCountry;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.country.Country;
import app.ui10.RequestBuilderKt;
import geo.CountryZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The landing's country-selected callback in the shape app.main.ScreenContentLambda builds it
 * (kind 21: toggles, tracker, view model, navigator); the tree's UiActionLambda has another shape.
 * The chosen ISO code becomes the account's region (SetCountry, which the
 * region screen reads), the choice is logged (placeholder event name), the sign-in service is set up for the country unless
 * it is flagged unavailable (as GuestAccountAction does for a chosen country), and the picker
 * closes back to the region screen.
 */
public final class UiActionLambda2 implements Function1 {
    public final int kind;
    public final FeatureToggleManager featureToggles;
    public final TrackingDispatcher tracker;
    public final ActionViewModel viewModel;
    public final NavHostController navigator;

    public UiActionLambda2(FeatureToggleManager featureToggles, TrackingDispatcher tracker, ActionViewModel viewModel, NavHostController navigator, int kind) {
        this.kind = kind;
        this.featureToggles = featureToggles;
        this.tracker = tracker;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 21 is the only kind any caller builds.
        String code = (String) obj;
        Country country = new Country(code, null, null, CountryZone.OTHER);
        viewModel.dispatch(new SetCountry(country));
        // Placeholder event name: the callback's own name; the view is the
        // picker's route (NavigateAction kind 1).
        RequestBuilderKt.logEvent(tracker, "countrySelected", null, null, "landing_select_country", null, 22);
        if (featureToggles.getBooleanFeature(FeatureFlag.FLAG_SIGN_IN_ACCOUNT_SERVICE_UNAVAILABLE)) {
            navigator.navigate("accountServiceUnavailableRoute", (NavOptions) null, (Navigator.Extras) null);
        } else {
            viewModel.dispatch(new InitialiseGigyaFor(code));
            navigator.navigateUp();
        }
        return Unit.INSTANCE;
    }
}
