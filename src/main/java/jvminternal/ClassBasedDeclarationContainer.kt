/*
 * Exposes the Java class that a class-based container stands for.
 */
package jvminternal

interface ClassBasedDeclarationContainer {
    val jClass: Class<*>
}
