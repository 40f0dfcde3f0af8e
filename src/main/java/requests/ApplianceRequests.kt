package requests

/** A command request body (seen only in casts). */
class CommandRequest

/** A program request body. */
class ProgramRequest

/** A settings request body. */
class SettingsRequest
