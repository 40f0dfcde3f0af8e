package app.loader

import app.support.OneError

/** The error value that stands for "no error": it asks for a retry and then disables retrying. */
@JvmField
val NoError: OneError = OneError("NoError")
