// Stand-in for the fused location client's callback holder (obfuscated library internal named by the tree): the listener
// holder it currently carries.
package callbackwrap

open class CallbackWrapper(@JvmField var holder: Any?)
