package app.theme;

import androidx.compose.ui.text.TextStyle;

/**
 * The app's named text styles, as the hand-compiled screens read them from
 * app.themes.AppThemeDefaults (and as app.theme3.TextStyles gives them): one style per name.
 */
public interface AppTheme {
    TextStyle getOverline();

    TextStyle getCode();

    TextStyle getLabelMedium();

    TextStyle getLabelSmall();

    TextStyle getDisplaySmall();

    TextStyle getDisplayLarge();

    TextStyle getCaption();

    TextStyle getButton();

    TextStyle getTitleLarge();

    TextStyle getTitleSmall();

    TextStyle getLabelLarge();

    TextStyle getLabel();

    TextStyle getBodySmall();

    TextStyle getBodyMedium();

    TextStyle getBodyLarge();

    TextStyle getFootnote();

    TextStyle getDisplay();

    TextStyle getTitleMedium();

    TextStyle getHeadline();

    TextStyle getSubtitle();

    TextStyle getBody();

    TextStyle getHeadlineLarge();

    TextStyle getHint();

    TextStyle getHeadlineSmall();

    /** The style of a list item's title, in the title colour (here the medium title style). */
    default TextStyle getTitleColor() {
        return getTitleMedium();
    }
}
