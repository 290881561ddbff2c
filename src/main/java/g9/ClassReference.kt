package g9

class ClassReference(override val jClass: Class<*>) : b_2 {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
