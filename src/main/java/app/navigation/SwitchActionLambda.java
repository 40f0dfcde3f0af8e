/*
 * Bundles four click actions on a care advisor view model behind one no-argument function, with
 * kind choosing the branch: open or list the current appliance, reload categories, a branch that
 * only touches the view model, and a gate that either loads categories or shows the intro screen
 * based on cached show counts.
 */
package app.navigation;

import advisor.ui.AdvisorIntroShows;
import advisor.ui.CareAdvisorViewModel;
import advisor.ui.LoadCategoriesFlow;
import advisor.ui.ShowItemsIfPresent;

import app.appliance13.ApplianceModel;
import app.home.event.RouteArgs;
import app.navigation13.ApplianceDestination;
import app.navigation13.CareAdvisorIntroDestination;
import app.sync.ui.MelroZaChecksKt;
import app.ui.lambdas.LambdaDispatcher;

import appliance.clean.CommandQueue;

import checkout.StatefulViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.state.Navigate;

public final class SwitchActionLambda implements Function0 {
    public final int kind;
    public final CareAdvisorViewModel viewModel;

    public SwitchActionLambda(CareAdvisorViewModel careAdvisorViewModel, int i) {
        this.kind = i;
        this.viewModel = careAdvisorViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CareAdvisorViewModel careAdvisorViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A null appliance skips both paths, so the click has no effect.
                ApplianceModel applianceModelCurrentAppliance = careAdvisorViewModel.currentAppliance();
                if (applianceModelCurrentAppliance != null) {
                    CareAdvisorViewModel careAdvisorViewModel2 = this.viewModel;
                    ApplianceModel applianceModel = applianceModelCurrentAppliance;
                    // Items are shown in place only for a favourite appliance whose status passes
                    // isReadyOrIdle; otherwise the user goes to that appliance's destination with
                    // the encoded intro-show snapshot as route arguments.
                    if (applianceModel.isFavorite() && MelroZaChecksKt.isReadyOrIdle(applianceModel.getStatus2())) {
                        StatefulViewModel.launchInViewModelContext(careAdvisorViewModel2, new ShowItemsIfPresent(careAdvisorViewModel2, null));
                    } else {
                        String args = RouteArgs.encode(AdvisorIntroShows.snapshot(careAdvisorViewModel2.getStateSink()));
                        careAdvisorViewModel2.handleNavigation(new Navigate(new ApplianceDestination(applianceModel.getId(), args)), careAdvisorViewModel2.getEventChannel());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CareAdvisorViewModel careAdvisorViewModel3 = this.viewModel;
                careAdvisorViewModel3.updateState(new LambdaDispatcher(11));
                StatefulViewModel.launchInViewModelContext(careAdvisorViewModel3, new LoadCategoriesFlow(careAdvisorViewModel3, null, true));
                return Unit.INSTANCE;
            case 2:
                careAdvisorViewModel.getClass();
                return Unit.INSTANCE;
            default:
                // Unlike cases 0 and 1, this branch tolerates a null view model and then does
                // nothing.
                if (careAdvisorViewModel != null) {
                    CareAdvisorViewModel careAdvisorViewModel4 = this.viewModel;
                    CommandQueue commandQueue = careAdvisorViewModel4.getStateSink();
                    // Both conditions are needed to bypass the intro: count 3 with age 100 loads
                    // categories with the flag false rather than true as in case 1, while count 1,
                    // or count 2 with age 181, navigates to the intro.
                    if (AdvisorIntroShows.getCount(commandQueue, "NumberOfCareAdvisorIntroShowsCacheKey") >= 2 && AdvisorIntroShows.getAge(commandQueue, "ExpiringTimeCareAdvisorIntroShowsCacheKey") <= 180) {
                        careAdvisorViewModel4.updateState(new LambdaDispatcher(11));
                        StatefulViewModel.launchInViewModelContext(careAdvisorViewModel4, new LoadCategoriesFlow(careAdvisorViewModel4, null, false));
                    } else {
                        careAdvisorViewModel4.handleNavigation(new Navigate(CareAdvisorIntroDestination.INSTANCE), careAdvisorViewModel4.getEventChannel());
                        // Recorded after navigating, under the same two cache keys the gate above
                        // reads.
                        AdvisorIntroShows.recordShow(commandQueue, "NumberOfCareAdvisorIntroShowsCacheKey", "ExpiringTimeCareAdvisorIntroShowsCacheKey");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
