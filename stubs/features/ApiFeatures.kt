// Stands in for a Play services API's feature list (obfuscated internal): the features its calls require.
package features

object ApiFeatures {
    val required = listOf("client_api")
}
