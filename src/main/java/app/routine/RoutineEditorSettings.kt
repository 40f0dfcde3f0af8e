package app.routine

/**
 * The routine editor's save request, as RoutineEditDispatcher hands it to the local repository
 * (RoutineRepository.saveRoutines, a [DeviceInfo]) or the OCP one (RoutineRepository2.saveRoutine, a
 * [SaveRoutineRequest]).
 */
interface RoutineEditorSettings : DeviceInfo, SaveRoutineRequest
