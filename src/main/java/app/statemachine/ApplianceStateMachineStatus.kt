package app.statemachine

/**
 * The state of an appliance's state machine (the components and rules built from its
 * capabilities): still loading, built, or failed. Each status is a class of its own.
 */
interface ApplianceStateMachineStatus
