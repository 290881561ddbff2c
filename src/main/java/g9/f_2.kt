package g9

import java.io.Serializable

abstract class f_2<R>(override val arity: Int) : d_2<R>, Serializable {
    final override fun toString(): String = l_2.a(this)
}
