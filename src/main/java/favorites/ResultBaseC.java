/*
 * Empty abstract parent of FailureResultC, extending LocaleHelper with no members.
 */
package favorites;

import app.util.LocaleHelper;

public abstract class ResultBaseC extends LocaleHelper {

}
