package appliances

/**
 * An appliance that takes commands from the app; the care actions check for it (app.care.actions
 * NextStepAction) before they ask whether a command is supported. Seen only in that check,
 * so it has no members.
 */
interface ControllableAppliance
