// Stand-ins for kotlin-reflect's type resolver, a type holder with its classifier, and a classifier's default type
// (library internals named by the tree).
package app.types

import app.attributes.TypeAttributes
import app.symbols.RequestData

fun interface BrowserClient {
    fun resolve(member: RequestData, attributes: TypeAttributes): Any?
}

interface TypeClassifier {
    fun defaultType(): Any?
}

interface TypeHolder {
    fun classifier(): TypeClassifier?
}
