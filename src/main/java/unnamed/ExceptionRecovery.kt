/*
 * Rebuilds a throwable through a reflected constructor, keeping the original as its cause, and
 * returns null if construction fails.
 */
package unnamed

import java.lang.reflect.Constructor

class ExceptionRecovery(
  private val kind: Int,
  private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(e: Throwable): Throwable? {
    // Kind 0 passes (message, cause), 1 passes (cause), 2 passes (message) and 3 passes nothing; 2
    // and 3 attach the cause with initCause, and any other kind throws NullPointerException.
    return when (kind) {
      0 ->
        runCatching {
          constructor.newInstance(e.message, e) as Throwable
        }.getOrNull()
      1 ->
        runCatching {
          constructor.newInstance(e) as Throwable
        }.getOrNull()
      2 ->
        runCatching {
          val newException = constructor.newInstance(e.message) as Throwable
          newException.initCause(e)
          newException
        }.getOrNull()
      3 ->
        runCatching {
          val newException = constructor.newInstance() as Throwable
          newException.initCause(e)
          newException
        }.getOrNull()
      else -> throw NullPointerException()
    }
  }
}
