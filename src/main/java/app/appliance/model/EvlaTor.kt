package app.appliance.model

/** The product info service the appliance repository is given (a type seen only where it is injected). */
class EvlaTor
