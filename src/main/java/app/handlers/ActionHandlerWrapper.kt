package app.handlers

// Seen only as a parameter type that the appliance navigation passes on.
class ActionHandlerWrapper
