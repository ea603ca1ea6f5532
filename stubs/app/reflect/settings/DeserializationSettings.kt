// Stand-in for a kotlin-reflect internal as the tree names it (MultiTaskRunner kind 3): the deserialization configuration with the extension registry.
package app.reflect.settings

class DeserializationSettings(@JvmField val registry: Any?)
