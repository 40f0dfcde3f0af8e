/*
 * Contract for anything that supplies a title, a headline and a message text key.
 */
package wellbeing;

import app.api.TextKey;

public interface DescribedMessage
{
    TextKey getTitleKey();

    TextKey getHeadline();

    TextKey getMessage();
}
