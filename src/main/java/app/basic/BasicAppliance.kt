package app.basic

/** A kind of appliance that takes the start-up command (app.core2.ApplicationDependencies). */
interface BasicAppliance
