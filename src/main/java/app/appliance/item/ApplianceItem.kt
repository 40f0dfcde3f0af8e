package app.appliance.item

import app.appliance.model.Appliance
import kotlinx.serialization.Serializable

/**
 * An appliance the app keeps in its stored provisioning state while it is not (yet) a normal
 * appliance of the account: one that is unregistered, failed to connect, waits for an update
 * after registration and the like (the classes of app.cloud.model). The stored list holds them
 * by [id] and shows each through its UI model.
 *
 * The kinds come from several versions of the code, which name the same two operations
 * differently: the UI model is [toUiModel], [toApplianceModel] or [toAppliance], the log text
 * [toLoggableString], [maskName] or [describeNameState]. Each kind overrides one name of each
 * pair of three; the others hand on to it.
 */
@Serializable
abstract class ApplianceItem {
    /** The appliance's identifier (its first nine characters are the product number code). */
    abstract val identifier: String

    /** The identifier with a suffix of the kind, so two kinds of the same appliance stay apart. */
    abstract val fakeIdentifier: String

    /** Whether the appliance list shows it. */
    abstract val isVisible: Boolean

    /** The key of the item in the stored list: its [identifier]. */
    val id: String get() = identifier

    /** The same as [identifier] (the name the stored-state lookups call). */
    fun identifier(): String = identifier

    /** A copy of this item under the name the user gave the appliance. */
    abstract fun withApplianceName(applianceName: String): ApplianceItem

    /** The appliance as the appliance list shows it. */
    open fun toUiModel(): Appliance = toApplianceModel()

    /** The same as [toUiModel]. */
    open fun toApplianceModel(): Appliance = toAppliance()

    /** The same as [toUiModel]. */
    open fun toAppliance(): Appliance = toUiModel()

    /** The text logs show for this item; a kind that holds a name hides it there. */
    open fun toLoggableString(): String = maskName()

    /** The same as [toLoggableString]. */
    open fun maskName(): String = describeNameState()

    /** The same as [toLoggableString]; without an override, the item as it is. */
    open fun describeNameState(): String = toString()

    /** The text logs show for this item: [toLoggableString]. */
    fun displayName(): String = toLoggableString()
}
