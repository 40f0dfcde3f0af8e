/*
 * Empty abstract subtype of SetupStep; ScanIdle and ProveAccessIdle extend it.
 */
package app.setup2;

public abstract class ScanEventBase extends SetupStep {
}
