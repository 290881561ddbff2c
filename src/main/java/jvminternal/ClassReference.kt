/*
 * Wraps a Java Class as a declaration container, and two instances are equal exactly when they
 * wrap the same class.
 */
package jvminternal

class ClassReference(override val jClass: Class<*>) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
