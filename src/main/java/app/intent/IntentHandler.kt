package app.intent

/** Handles the intents the checkout hands back to the app (a single of the checkout module). */
class IntentHandler
