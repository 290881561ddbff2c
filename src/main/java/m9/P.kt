package m9

/** The text before the first [delimiter], or the whole text. */
fun String.P(delimiter: String): String = substringBefore(delimiter)
