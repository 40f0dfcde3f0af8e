package app.programs

/*
 * The program use cases as the programs Koin module registers them (a new one per lookup); their
 * callers use no member of them.
 */

class GetProgramsUseCase

class StartProgramUseCase

class StopProgramUseCase

class UpdateProgramUseCase

class DeleteProgramUseCase
