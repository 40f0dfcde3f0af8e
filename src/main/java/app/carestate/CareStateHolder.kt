package app.carestate

/**
 * The care state holder that app.errorreport.ErrorReportingModule's event constructor keeps as
 * its state; no caller reads anything of it.
 */
class CareStateHolder
