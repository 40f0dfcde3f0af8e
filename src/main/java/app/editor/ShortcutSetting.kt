package app.editor

/**
 * A shortcut slot under the name the shortcut mappers give it (app.solronix.mapping): the mappers
 * hand the setting on as the slot of the ShortcutItem they build, whose type is [ProgramTemplate],
 * so both names stand for the one class.
 */
typealias ShortcutSetting = ProgramTemplate
