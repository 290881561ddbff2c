package g9

interface b_2 {
    val jClass: Class<*>
}
