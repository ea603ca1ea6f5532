/*
 * Prefixes a message with "(raw) "; for example, "hi" becomes "(raw) hi".
 */
package app.text

object RawPrefixer : Function1<String, String> {
    override fun invoke(message: String): String {
        return "(raw) $message"
    }
}
