/*
 * Exposes how many parameters a function object takes.
 */
package jvminternal

interface FunctionBase<R> {
    val arity: Int
}
