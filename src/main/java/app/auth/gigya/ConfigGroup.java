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
}
