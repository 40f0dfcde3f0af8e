package app.appliance.data

import app.errors2.ErrorInfo

/** An error of the phone's own connectivity (not of the appliance or its setup). */
interface ConnectivityError : ErrorInfo

/** A command payload with no fields. */
class EmptyPayload
