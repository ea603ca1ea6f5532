// Stand-in for Ktor's body-type attribute key (BodyTypeAttributeKey), keyed to the tree's own app.reflect.TypeInfo.
package app.request

import app.reflect.TypeInfo
import io.ktor.util.AttributeKey

object LanguagePositionListener {
    @JvmField
    val TYPE_INFO_KEY: AttributeKey<TypeInfo> = AttributeKey("BodyTypeAttributeKey")
}
