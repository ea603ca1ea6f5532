// Stand-in for the datatransport runtime's Dagger Provider (library internal named by the tree), and its clock.
package di

fun interface InstanceSupplier {
    fun get(): Any?
}

fun interface Clock {
    fun getTime(): Long
}
