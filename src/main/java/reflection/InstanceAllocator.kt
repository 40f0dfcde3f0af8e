package reflection

import java.lang.reflect.Method

/** Makes an instance of a class without running its constructors. */
abstract class InstanceAllocator {
    abstract fun newInstance(clazz: Class<*>): Any
}

/** Through sun.misc.Unsafe.allocateInstance ([unsafe] and its [allocateInstance] method). */
class UnsafeInstanceAllocator(private val unsafe: Any, private val allocateInstance: Method) : InstanceAllocator() {
    override fun newInstance(clazz: Class<*>): Any = allocateInstance.invoke(unsafe, clazz)!!
}

/** Through ObjectStreamClass.newInstance with the id of the constructor to run ([constructorId]). */
class ConstructorIdInstanceAllocator(private val constructorId: Int, private val newInstance: Method) : InstanceAllocator() {
    override fun newInstance(clazz: Class<*>): Any = newInstance.invoke(null, clazz, constructorId)!!
}

/** Through ObjectInputStream.newInstance, running Object's constructor. */
class ObjectStreamInstanceAllocator(private val newInstance: Method) : InstanceAllocator() {
    override fun newInstance(clazz: Class<*>): Any = newInstance.invoke(null, clazz, Any::class.java)!!
}

/** Where no way to allocate was found: every call fails and names the class. */
class UnsupportedInstanceAllocator : InstanceAllocator() {
    override fun newInstance(clazz: Class<*>): Any =
        throw UnsupportedOperationException("Cannot allocate $clazz")
}
