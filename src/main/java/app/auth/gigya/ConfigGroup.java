package app.auth.gigya;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConfigGroup {
    public static final Cavity Companion = new Cavity();

    public EmailSubscription firstSlot;
    public EmailSubscription secondSlot;
    public EmailSubscription thirdSlot;
    public EmailSubscription fourthSlot;
    public EmailSubscription fifthSlot;
    public EmailSubscription sixthSlot;
    public EmailSubscription seventhSlot;
    public EmailSubscription eighthSlot;

    /** The serializer of this type (what its companion gives), for callers that name it on the class. */
    public static kotlinx.serialization.KSerializer<ConfigGroup> serializer() {
        return SubscriptionsSerializer.INSTANCE;
    }
}
