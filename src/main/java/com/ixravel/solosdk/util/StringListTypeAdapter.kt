package com.ixravel.solosdk.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

open class StringListTypeAdapter<T> : JsonDeserializer<Any> {
    final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val gson = Gson()

        // A JSON object yields an empty list instead of failing.
        if(json.isJsonObject) {
            return emptyList<T>()
        } else {
            if(json.isJsonPrimitive) { // JSON string holding an encoded list
                val obj = json as JsonPrimitive
                // The string must itself hold a JSON array, e.g. "[\"a\",\"b\"]" gives [a, b];
                // elements stay Strings whatever T is.
                return gson.fromJson(obj.asString?: "[]", object : TypeToken<List<String>>() {}.type) as List<T>
            }

            // Plain JSON arrays are read as lists of strings; anything else gives an empty list.
            return if(json.isJsonArray) gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) as List<T> else emptyList<T>()
        }
    }
}
