package provisioning;

/**
 * One network that an appliance can be connected through while it is set up: its name (the row's
 * title) and the name of its icon drawable. The item of the network list
 * (app.callbacks.ListItemsLambda case 3).
 */
public final class ProvisioningNetwork {
    public final String name;
    public final String iconName;

    public ProvisioningNetwork(String name, String iconName) {
        this.name = name;
        this.iconName = iconName;
    }
}
