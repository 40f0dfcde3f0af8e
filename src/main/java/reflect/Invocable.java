/*
 * Callable declaration with a name, modifiers, visibility, return type, type parameters and
 * parameters. call takes positional arguments and callBy takes them as a map. callBy declares the
 * reflective exceptions it may raise.
 */
package reflect;

import kotlin.reflect.full.IllegalCallableAccessException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Invocable extends Annotated {

    String getName();

    boolean isOpen();

    boolean isAbstract();

    boolean isFinal();

    Visibility getVisibility();

    ClassifierType getReturnType();

    List getTypeParameters();
    List getParameters();

    boolean isSuspend();

    Object call(Object... args);
    Object callBy(Map args) throws IllegalCallableAccessException, CloneNotSupportedException, InstantiationException, InvocationTargetException;
}
