/*
 * Empty abstract parent of EmptyResult and FailureResult, extending LocaleHelper.
 */
package favorites;

import app.util.LocaleHelper;

public abstract class ResultBase extends LocaleHelper {

}
