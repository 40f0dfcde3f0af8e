package storage

/** The data source that the JalreFen handler is built with (app.appliance.task.JalreFenHandler.source); no caller reads it. */
class SourceProvider
