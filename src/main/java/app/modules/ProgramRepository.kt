package app.modules

/** The programs' repository as the programs Koin module registers it (one per Koin); its callers use no member of it. */
class ProgramRepository
