package appliance.programs

import app.appliance.model.Appliance
import app.editor.ProgramTemplate
import app.favorite.Favorite
import app.flow2.PreSendCommandData
import app.flow2.ScreenHandler
import componentvalue.OptionKey

/**
 * A merged holder class of the original build, chosen by [kind]; kind 5 is the provisioning
 * workflow's own cache, which nothing reads yet (PaymentModelHandler2 beside it is the oven label set).
 *
 * Kind 1 is the program screen handler that app.flow2.HandlerProvider gives every appliance that is
 * not an ApplianceModel: such an appliance keeps no shortcut programs (as the shortcut provider
 * answers for it), so every list is empty, every check is false and the commands do nothing.
 */
class PaymentModelHandler(val kind: Int) : ScreenHandler {

    override fun dispatch(appliance: Appliance, programTemplate: ProgramTemplate, startCommand: Favorite) = Unit

    override fun reset(preSendCommandData: PreSendCommandData) = Unit

    override fun isReady(appliance: Appliance): Boolean = false

    override fun collectItems(ownerAppliance: Appliance, programTemplate: ProgramTemplate, command: Favorite): List<Any?> =
        emptyList()

    /** The shortcut programs of [appliance] (the interface's suspend-style form): none. */
    override suspend fun resolve(appliance: Appliance): Any? = emptyList<ProgramTemplate>()

    override fun isVisible(ownerAppliance: Appliance): Boolean = false

    override fun isEnabled(activeAppliance: Appliance): Boolean = false

    override fun listItems(ownerAppliance: Appliance, programTemplate: ProgramTemplate, startCommand: Favorite): List<Any?> =
        emptyList()

    override fun listOptions(ownerAppliance: Appliance, programTemplate: ProgramTemplate, favorite: Favorite): List<Any?> =
        emptyList()

    override fun isActive(appliance: Appliance): Boolean = false

    /** The number of stored shortcut programs: none. */
    override suspend fun fetchResult(appliance: Appliance): Any? = 0

    override fun isComplete(appliance: Appliance): Boolean = false

    /** The stored shortcut program of [option]: none (null). */
    override suspend fun process(ownerAppliance: Appliance, option: OptionKey): Any? = null
}
