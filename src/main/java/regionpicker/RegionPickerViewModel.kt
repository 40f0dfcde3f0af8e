package regionpicker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import region.Region

/** What the region picker shows: the [regions] offered, and the chosen [region] with its [regionName]. */
data class RegionSelection(
    val region: Region? = null,
    val regionName: String? = null,
    val regions: List<Region> = emptyList(),
)

/** The view model of the region picker; [state] is its selection, which starts with every region offered. */
class RegionPickerViewModel : ViewModel() {
    val state = MutableStateFlow(RegionSelection(regions = Region.entries))
}
