package requests

/** A command request body (CYCLE.md ruling 5: seen only in casts). */
class CommandRequest

/** A program request body (CYCLE.md ruling 5). */
class ProgramRequest

/** A settings request body (CYCLE.md ruling 5). */
class SettingsRequest
