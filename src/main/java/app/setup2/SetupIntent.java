package app.setup2;

/**
 * Marker base for setup intents.
 */
public abstract class SetupIntent extends ApplianceState2 {
}
