/*
 * View model for a month history view. The constructor gives the parent StatefulViewModel an empty
 * CareHistoryState and stores the graph, cycle-detail, selected-appliance and month-history use
 * cases, a repository provider and a label resolver. The static fetchSelectedAppliance reads the
 * current appliance through GetSelectedSolroNix. It returns the appliance as Success, or returns a
 * Failure wrapping a PelrovoError when nothing is selected or the lookup throws.
 */
package care.history;

import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;

import app.flow12.EmptyValues;
import app.flow12.OptionalValue;
import app.flow12.PelrovoError;
import app.flow12.Failure;
import app.flow12.Success;

import app.usage.CareRepositoryProvider;

import app.appliance13.ApplianceModel;

import care.history.model.CareHistoryState;
import care.history.model.HistoryCardState;
import care.history.model.HistoryIcon;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory;

import kotlin.collections.EmptyList;

public final class MonthHistoryViewModel extends StatefulViewModel {

    public final GetCareHistoryGraph GetCareHistoryGraph;
    public final GetCycleDetails GetCycleDetails;
    public final GetSelectedSolroNix GetSelectedSolroNix;
    public final CareRepositoryProvider CareRepositoryProvider;
    public final LabelResolver monthUsageTracker2;
    public final GetMonthHistory monthUsageTracker3;

    public MonthHistoryViewModel(
            Dispatcher dispatcher,
            GetSelectedSolroNix getSelectedSolroNix,
            GetCareHistoryGraph getCareHistoryGraph,
            CareRepositoryProvider careRepositoryProvider,
            LabelResolver monthUsageTracker2,
            GetMonthHistory monthUsageTracker3,
            GetCycleDetails getCycleDetails) {
        // The initial state holds false flags, nulls, empty lists, a HistoryCardState with a false
        // flag and an empty list, the icon name "ic_history" and a default HistoryIcon.
        super(
                new CareHistoryState(
                        false,
                        null,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        null,
                        new HistoryCardState(
                                false,
                                null,
                                null,
                                EmptyList.INSTANCE
                        ),
                        null,
                        null,
                        "ic_history",
                        new HistoryIcon()
                ),
                dispatcher,
                1
        );
        GetSelectedSolroNix = getSelectedSolroNix;
        GetCareHistoryGraph = getCareHistoryGraph;
        CareRepositoryProvider = careRepositoryProvider;
        this.monthUsageTracker2 = monthUsageTracker2;
        this.monthUsageTracker3 = monthUsageTracker3;
        GetCycleDetails = getCycleDetails;
    }

    public static final OptionalValue fetchSelectedAppliance(MonthHistoryViewModel monthHistoryViewModel) {
        GetSelectedSolroNix GetSelectedSolroNixVar = monthHistoryViewModel.GetSelectedSolroNix;
        // getClass() runs outside the try, so a null use-case field throws NullPointerException to
        // the caller instead of becoming a Failure.
        GetSelectedSolroNixVar.getClass();
        OptionalValue result;
        try {
            ApplianceModel appliance = GetSelectedSolroNixVar.getApplianceSelection().getSelectedAppliance();
            // A missing selection is raised as an exception so that it ends in the same catch
            // block as a failing lookup.
            if (appliance == null) {
                throw new IllegalArgumentException("No selected care appliance found");
            }
            Success ignored = EmptyValues.EMPTY;
            result = new Success(appliance);
        } catch (Exception e) {
            // The error keeps both the exception message, which can be null for some exceptions,
            // and the exception itself.
            PelrovoError error = new PelrovoError(e.getMessage(), e);
            Success ignored = EmptyValues.EMPTY;
            result = new Failure(error);
        }
        return result;
    }

}
