// Stand-in for the Kotlin function type (kotlin.jvm.functions.Function1) under the tree's merged-lambda name.
package app.functions

interface DispatchTarget<in P, out R> : (P) -> R
