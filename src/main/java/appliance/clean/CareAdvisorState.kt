package appliance.clean

/**
 * Why a command is sent, as its analytics event records it: after the care advisor's suggested
 * settings were applied unchanged ([CareAdvisor]) or with changes ([CareAdivsorWithChanges]), as
 * a start with a delayed start, on leaving the scheduler to start, on opening the scheduler view,
 * or for no particular reason ([None]). See SendExecuteCommand.resolveAdvisorState and
 * ApplianceCommandTracker.trackCommandEvents.
 */
enum class CareAdvisorState {
    None,
    CareAdvisor,
    CareAdivsorWithChanges,
    StartWithDelayStart,
    ExitSchedulerAndStart,
    EnterSchedulerView,
}
