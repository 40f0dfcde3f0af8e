package app.command

/** The base of the tracked screens of the home, routines, tasks and meatball menus: the handler's [handlerName]. */
abstract class BaseCommandHandler(val handlerName: String)
