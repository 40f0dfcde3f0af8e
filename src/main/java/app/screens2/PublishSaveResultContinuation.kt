package app.screens2

/**
 * The base of the one-shot results of saving a food sensor temperature
 * (app.calletec.SavingTemperatureDone and SavingTemperatureFailed). A type its subclasses only
 * name as their supertype.
 */
abstract class PublishSaveResultContinuation
