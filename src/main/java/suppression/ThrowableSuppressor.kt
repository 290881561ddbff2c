/*
 * Calls Throwable.addSuppressed through reflection. It scans Throwable's public methods once for
 * an addSuppressed that takes a single Throwable. If no such method is found, addSuppressed does
 * nothing. createDelegate returns a new DefaultDelegate, and both methods can be overridden.
 */
package suppression

import delegate.DefaultDelegate
import delegate.Delegate

import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found nothing, the method is null and this call is skipped.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): Delegate {
        return DefaultDelegate()
    }

    object AddSuppressedHolder {
        /**
         * Computed once, when the holder object is first used.
         */
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            var methodFound: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameters = method.parameterTypes
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        methodFound = method
                        break
                    }
                }
            }
            // Also looked up, though the result is not used.
            methods.firstOrNull { it.name == "getSuppressed" }
            methodFound
        }
    }
}
