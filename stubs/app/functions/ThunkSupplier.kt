// Stand-in for the Kotlin no-argument function type under the tree's merged-lambda name.
package app.functions

interface ThunkSupplier {
    operator fun invoke(): Any?
}
