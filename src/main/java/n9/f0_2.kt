package n9

import kotlinx.coroutines.Dispatchers

/** The dispatcher the download jobs read on. */
object f0_2 {
    val b = Dispatchers.IO
}
