package errors

/** An error of the app that screens list and compare. */
interface AppError
