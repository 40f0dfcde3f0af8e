/*
 * Builds the route strings of the care graph's destinations, each subclass fixing a Destination2
 * entry name and, for the two classes, an extra argument. A caller first hands an appliance to
 * navigateWithParams, which stores its id on the destination, and route() then joins name,
 * argument and id with slashes. Most destinations are objects, so the stored id is shared by every
 * user of that object and stays until the next navigateWithParams call.
 */
package app.navigation13

import app.appliance.model.Appliance
import capability.ApplianceCode

/**
 * A care destination of app/ui11/CareNavigation.kt: its route is the name of its [Destination2]
 * entry, followed by the id of the appliance that [navigateWithParams] was given (and the
 * destination's own argument, where it has one).
 */
abstract class CareDestination(private val routeName: String, private val argument: String = "") : ScreenDestination() {
    /**
     * Null until navigateWithParams runs; while it is null, route() ends after the name or the
     * argument.
     */
    private var applianceId: String? = null
    private var applianceCode: ApplianceCode? = null

    /** Takes the appliance's id and code for the route that follows. */
    open fun navigateWithParams(appliance: Appliance, navigate: Destination2, applianceCode: ApplianceCode) {
        // Overwrites any id kept from an earlier call, and route() reads it again on each call.
        applianceId = appliance.id
        this.applianceCode = applianceCode
    }

    /**
     * Example: NonaryDestination("x") after an appliance with id "42" gives "ToNonary/x/42", and
     * an empty argument is skipped, so DefaultDestination then gives "ToDefault/42".
     */
    override fun route(): String = buildString {
        append(routeName)
        if (argument.isNotEmpty()) append('/').append(argument)
        applianceId?.let { append('/').append(it) }
    }
}

/** The destination of any entry without one of its own. */
object DefaultDestination : CareDestination(Destination2.ToDefault.name)

object PrimaryDestination : CareDestination(Destination2.ToPrimary.name)

object SecondaryDestination : CareDestination(Destination2.ToSecondary.name)

object TertiaryDestination : CareDestination(Destination2.ToTertiary.name)

object QuaternaryDestination : CareDestination(Destination2.ToQuaternary.name)

object QuinaryDestination : CareDestination(Destination2.ToQuinary.name)

object SenaryDestination : CareDestination(Destination2.ToSenary.name)

object SeptenaryDestination : CareDestination(Destination2.ToSeptenary.name)

object OctonaryDestination : CareDestination(Destination2.ToOctonary.name)

/**
 * A class, not an object, so each instance keeps its own argument and appliance id.
 */
class NonaryDestination(argument: String) : CareDestination(Destination2.ToNonary.name, argument)

object DenaryDestination : CareDestination(Destination2.ToDenary.name)

object UndenaryDestination : CareDestination(Destination2.ToUndenary.name)

object DuodenaryDestination : CareDestination(Destination2.ToDuodenary.name)

object TredenaryDestination : CareDestination(Destination2.ToTredenary.name)

object QuattuordenaryDestination : CareDestination(Destination2.ToQuattuordenary.name)

object QuindenaryDestination : CareDestination(Destination2.ToQuindenary.name)

object SedenaryDestination : CareDestination(Destination2.ToSedenary.name)

object SeptendenaryDestination : CareDestination(Destination2.ToSeptendenary.name)

object OctodenaryDestination : CareDestination(Destination2.ToOctodenary.name)

object NovendenaryDestination : CareDestination(Destination2.ToNovendenary.name)

object VigenaryDestination : CareDestination(Destination2.ToVigenary.name)

object UnvigenaryDestination : CareDestination(Destination2.ToUnvigenary.name)

object DuovigenaryDestination : CareDestination(Destination2.ToDuovigenary.name)

/**
 * Like NonaryDestination, each instance holds its own argument, which route() places before the
 * appliance id.
 */
class TrevigenaryDestination(argument: String) : CareDestination(Destination2.ToTrevigenary.name, argument)

object QuattuorvigenaryDestination : CareDestination(Destination2.ToQuattuorvigenary.name)
