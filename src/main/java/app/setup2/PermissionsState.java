/*
 * Empty abstract base that places permission states under SetupMessage.
 */
package app.setup2;

public abstract class PermissionsState extends SetupMessage {
}
