/*
 * Marker interface with no members, extended by AnnotationType and Classifier.
 */
package reflect;

public interface Tagged {}
