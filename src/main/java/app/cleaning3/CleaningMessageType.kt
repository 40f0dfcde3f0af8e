package app.cleaning3

/** The kind of message a robot's cleaning session reported ([AltaRo.messageType]). */
class CleaningMessageType
