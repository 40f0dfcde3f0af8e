package solronix

/**
 * One command of a care appliance's creation data ([SolroNixCreationData.commands]): an entry of the list
 * that the appliance's state rules build (appliance.rules.ApplianceStateRules.buildCommands), as
 * app/care2/SolroNixMapper passes it.
 */
typealias Component = appliance.control.StartStopOption?
