// Stand-in for kotlin-reflect internals as the tree names them (MultiTaskRunner kind 3): the deserialization components and their holder.
package app.reflect.components

class Components(@JvmField val settings: Any?)

class ComponentHolder(@JvmField val components: Components)
