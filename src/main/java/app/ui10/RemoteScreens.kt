package app.ui10

import app.alerts.ReportComponent
import app.appliance.settings.UserSelection
import app.appliance17.ControlCommand
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The helpers of remote/RemoteScreens.kt (top-level functions of package remote) under the name
 * their callers give them, `RemoteScreens.parseItems(...)`: each hands on to the function of the
 * same name there.
 */
object RemoteScreens {
    /** Each selection's value as a typed component (Boolean, Integer, Double or String), in order. */
    @JvmStatic
    fun parseItems(items: List<UserSelection>): ArrayList<ReportComponent> = remote.parseItems(items)

    /** The value selected for the program, or "" when no selection is the program. */
    @JvmStatic
    fun findProgramValue(userSelections: List<UserSelection>): String = remote.findProgramValue(userSelections)

    /**
     * The components as display items (label and payload), in order. Callers holding the
     * components in an untyped list pass it as it is; each element is a component.
     */
    @JvmStatic
    fun toDisplayItems(items: List<*>): ArrayList<ControlCommand> =
        remote.toDisplayItems(items.map { it as ReportComponent })

    /** A component for a String, Int, Boolean, Double or List value; null for any other value. */
    @JvmStatic
    fun toValueItem(value: Any?, name: String): ReportComponent? = remote.toValueItem(value, name)

    /**
     * The star rating bar of remote/RemoteScreens.kt under the name its restart lambda
     * (flow.coroutine.RatingBarLambda) calls: the same composable, arguments handed on unchanged.
     */
    @JvmStatic
    fun ratingBar(
        modifier: Modifier?,
        numberOfStars: Int,
        rating: Int,
        onRatingChanged: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) = remote.ratingBar(modifier, numberOfStars, rating, onRatingChanged, composer, changed)
}
