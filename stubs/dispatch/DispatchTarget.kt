// Stand-in for the Kotlin function type (kotlin.jvm.functions.Function1) under the tree's merged-lambda name.
package dispatch

interface DispatchTarget : (Any?) -> Any?
