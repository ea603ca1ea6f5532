/*
 * Gson deserializer that reads a JSON boolean, string or number as a String, so numeric fields can
 * land in string properties.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class StringTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Expects a JSON primitive; other element kinds fail this cast.
        val value = json as JsonPrimitive

        if(value.isBoolean) {
            // Booleans become their JSON text, "true" or "false".
            return value.toString()
        } else if(value.isString || value.isNumber) {
            // Numbers keep their textual form, so 42 becomes "42".
            return value.asString
        }

        return ""
    }
}
