// Stand-in for the device-signal SDK's loaded configuration (library internal named by the tree).
package app.fetch

class SensorConfig
