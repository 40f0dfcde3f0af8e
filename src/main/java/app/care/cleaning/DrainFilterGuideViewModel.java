/*
 * View model that starts from a CarePagerGuideViewState holding an empty map and null. It holds
 * six guide-content use cases handed in through its constructor. The dispatcher goes only to the
 * StatefulViewModel base, along with the initial state and 1; no field keeps it.
 */
package app.care.cleaning;

import app.config8.Dispatcher;
import kotlinx.coroutines.CoroutineScope;
import checkout.StatefulViewModel;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase;
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase;
import kotlin.collections.MapsKt;

public final class DrainFilterGuideViewModel extends StatefulViewModel<CarePagerGuideViewState> {
    public CoroutineScope scope;
    public final GetCleanTheCondenserTDContentUseCase condenserContentUseCase;
    public final GetCleanTheDrainFilterContentUseCase drainFilterContentUseCase;
    public final GetCleanTheDrainFilterLATAMContentUseCase drainFilterLatamUseCase;
    public final GetDWCleanTheDrainFilterContentUseCase dwDrainFilterContentUseCase;
    public final GetDWCleanSprayArmUseCase dwSprayArmUseCase;
    public final GetCleanTheSecondaryFluffFilterUseCase secondaryFluffFilterUseCase;

    /**
     * Each use-case parameter is stored in the field of the same name. The parameter order differs
     * from the field order, so callers passing arguments by position must follow the parameter
     * list shown here.
     */
    public DrainFilterGuideViewModel(Dispatcher dispatcher, GetCleanTheDrainFilterContentUseCase drainFilterContentUseCase, GetCleanTheSecondaryFluffFilterUseCase secondaryFluffFilterUseCase, GetCleanTheCondenserTDContentUseCase condenserContentUseCase, GetCleanTheDrainFilterLATAMContentUseCase drainFilterLatamUseCase, GetDWCleanTheDrainFilterContentUseCase dwDrainFilterContentUseCase, GetDWCleanSprayArmUseCase dwSprayArmUseCase) {
        // The initial state is built fresh for each instance with an empty map, so no instance
        // starts with guide content loaded.
        super(new CarePagerGuideViewState(MapsKt.emptyMap(), null), dispatcher, 1);
        this.drainFilterContentUseCase = drainFilterContentUseCase;
        this.secondaryFluffFilterUseCase = secondaryFluffFilterUseCase;
        this.condenserContentUseCase = condenserContentUseCase;
        this.drainFilterLatamUseCase = drainFilterLatamUseCase;
        this.dwDrainFilterContentUseCase = dwDrainFilterContentUseCase;
        this.dwSprayArmUseCase = dwSprayArmUseCase;
    }
}
