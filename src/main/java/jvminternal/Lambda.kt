/*
 * Lambda base: holds the arity; Reflection renders toString.
 */
package jvminternal

import java.io.Serializable

abstract class Lambda<R>(override val arity: Int) : FunctionBase<R>, Serializable {
    final override fun toString(): String = Reflection.renderLambdaToString(this)
}
