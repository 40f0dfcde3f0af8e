package app.programlist

/** The program list's presenter as the programs Koin module registers it (a new one per lookup); its callers use no member of it. */
class ProgramListPresenter
