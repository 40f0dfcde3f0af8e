package app.elneto;

/**
 * Text pieces shown with a setting.
 */
public interface LocalizedLabels {
    String getActionLabel();

    String getDescription();

    String getFooter();

    String getHeader();

    String getHelpText();
}
