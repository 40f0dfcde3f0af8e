package app.update

import app.handler.Handler
import app.update.check.UpdateChecker
import app.update.data.UpdateRepository
import app.update.download.UpdateDownloader

/** The handler of app updates: it checks for, downloads and records updates through what it is given. */
class UpdateHandler(
    val checker: UpdateChecker? = null,
    val downloader: UpdateDownloader? = null,
    val repository: UpdateRepository? = null,
) : Handler
