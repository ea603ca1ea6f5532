// Stand-in for Kotlin's internal createFailure (obfuscated library internal named by the tree).
package display

object ViewVisibility {
    @JvmStatic
    fun failureOf(e: Throwable): Any = Result.failure<Any?>(e)
}
