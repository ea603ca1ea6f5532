// Stand-in for kotlin-reflect internals as the tree names them (MultiTaskRunner kind 3): the builtins
// resource loader and the metadata stream parser it is.
package app.reflect.loading

import java.io.InputStream

interface ResourceLoader

interface StreamParser {
    fun parse(stream: InputStream, registry: Any?): Any?
}
