package g9

interface d_2<R> {
    val arity: Int
}
