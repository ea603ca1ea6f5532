// Stand-in for the measurement service's host (obfuscated library internal named by the tree).
package measurementhost

class MeasurementHost
