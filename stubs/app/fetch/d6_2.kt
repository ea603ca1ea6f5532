// The tree's obfuscated name for the device-signal SDK's result type (Result.kt beside this file).
package app.fetch

typealias d6_2 = Result
