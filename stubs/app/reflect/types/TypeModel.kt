// Stand-in for kotlin-reflect internals as the tree names them (MultiTaskRunner kind 2): a Kotlin type and its constructor's classifier.
package app.reflect.types

interface TypeConstructorModel {
    fun classifier(): Any?
}

interface TypeModel {
    fun typeConstructor(): TypeConstructorModel
}
