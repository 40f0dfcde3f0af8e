package app.fridge.control

/**
 * @param commandValue The target value to send to the appliance.
 */
data class SendChillDrinksCommand(

    val commandValue:Pair<*,*>

): ApplianceSimpleAction()
