package jvminternal

/** Renders a lambda to a string (Kotlin's Reflection.renderLambdaToString). */
object Reflection {
    fun renderLambdaToString(lambda: FunctionBase<*>): String {
        // For example, kotlin.jvm.functions.Function1<...> becomes Function1<...>. At least one
        // interface is required.
        val interfaceName = lambda.javaClass.genericInterfaces[0].toString()
        return interfaceName.removePrefix("kotlin.jvm.functions.")
    }
}
