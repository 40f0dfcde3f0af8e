/*
 * Command carrying no data; the shared INSTANCE serves wherever one is needed.
 */
package app.appliance32;

public final class EmptyCommand extends ApplianceCommand {

    public static final EmptyCommand INSTANCE = new EmptyCommand();

}
