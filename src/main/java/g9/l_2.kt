package g9

/** Renders a lambda to a string (Kotlin's Reflection.renderLambdaToString). */
object l_2 {
    fun a(lambda: d_2<*>): String {
        val s = lambda.javaClass.genericInterfaces[0].toString()
        return s.removePrefix("kotlin.jvm.functions.")
    }
}
