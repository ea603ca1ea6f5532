// Stand-in for the share SDK's runtime exception, named by the tree.
package app.sharing

class ShareException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
