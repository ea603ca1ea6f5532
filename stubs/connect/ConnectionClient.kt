// Stands in for a Play services client interface (obfuscated internal, no public name).
package connect

interface ConnectionClient
