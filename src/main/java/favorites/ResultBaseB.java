/*
 * Empty abstract parent of FailureResultB, extending LocaleHelper with no members.
 */
package favorites;

import app.util.LocaleHelper;

public abstract class ResultBaseB extends LocaleHelper {

}
