package app.ui10;

/**
 * The screens of the pelrovo (detergent tank) settings that the analytics builder tells apart
 * (app.analytics4.PelrovoSettingsEventBuilder): the FAQ (app.settings.pelrovo.TankAction), the
 * guide (TankSheet) and the dosage of one tank (PelrovoCommand). Its importers extend it, so it
 * stands beside the object app.ui10.SettingsScreens, with no members of its
 * own.
 */
public abstract class SettingsScreens2 {
    protected SettingsScreens2() {
    }
}
