/*
 * Gson deserializer that reads a JSON string or number as a Double, giving 0.0 for any other
 * primitive such as a boolean.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class DoubleTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Expects a JSON primitive; other element kinds fail this cast.
        val prim = json as JsonPrimitive

        if(prim.isString) {
            val value: String = prim.asString
            return value.toDouble()
        } else {
            return if(prim.isNumber) prim.asDouble else 0.0
        }
    }
}
