package app.setup2;

/**
 * Marker base for setup intents.
 */
public abstract class SetupIntent extends ApplianceState2 {

    /** Starts the Wi-Fi step (sends the scan request of the setup type). */
    public static final class Start extends SetupIntent {
    }

    public static final Start Start = new Start();

    /** Sends the scan request again. */
    public static final class Retry extends SetupIntent {
    }

    public static final Retry Retry = new Retry();

    /** Skips to the scan request of the setup type. */
    public static final class Skip extends SetupIntent {
    }

    public static final Skip Skip = new Skip();

    /** Closes the setup. */
    public static final class Close extends SetupIntent {
    }

    public static final Close Close = new Close();

    /** Shows the list of scanned networks. */
    public static final class ShowNetworks extends SetupIntent {
    }

    public static final ShowNetworks ShowNetworks = new ShowNetworks();

    /** The scan results arrived. */
    public static final class NetworksLoaded extends SetupIntent {
    }

    public static final NetworksLoaded NetworksLoaded = new NetworksLoaded();

    /** Clears the chosen network and finishes the step. */
    public static final class ResetNetwork extends SetupIntent {
    }

    public static final ResetNetwork ResetNetwork = new ResetNetwork();

    /** Scans again and continues with the network selection. */
    public static final class RescanNetworks extends SetupIntent {
    }

    public static final RescanNetworks RescanNetworks = new RescanNetworks();

    /** Refreshes the step (a retry). */
    public static final class Refresh extends SetupIntent {
    }

    public static final Refresh Refresh = new Refresh();

    /** Uses the network the phone is connected to. */
    public static final class UseCurrentNetwork extends SetupIntent {
    }

    public static final UseCurrentNetwork UseCurrentNetwork = new UseCurrentNetwork();

    /** Continues past the network selection; a forced one skips it even with nothing selected. */
    public static final class Continue extends SetupIntent {
        private final boolean isForced;

        public Continue(boolean isForced) {
            this.isForced = isForced;
        }

        public final boolean isForced() {
            return isForced;
        }

        public final boolean equals(Object other) {
            return this == other || (other instanceof Continue && ((Continue) other).isForced == isForced);
        }

        public final int hashCode() {
            return Boolean.hashCode(isForced);
        }
    }

    /**
     * A network was chosen from the list. The network is held as Object: its class
     * (app.error2.WifiNetwork) is not in the build yet.
     */
    public static final class NetworkChosen extends SetupIntent {
        private final Object network;
        private final boolean isSaved;

        public NetworkChosen(Object network, boolean isSaved) {
            this.network = network;
            this.isSaved = isSaved;
        }

        public final Object getNetwork() {
            return network;
        }

        public final boolean isSaved() {
            return isSaved;
        }
    }

    /** Connecting to the network (null = none chosen) was asked for; network held as Object, as above. */
    public static final class ConnectRequested extends SetupIntent {
        private final Object network;

        public ConnectRequested(Object network) {
            this.network = network;
        }

        public final Object getNetwork() {
            return network;
        }
    }
}
