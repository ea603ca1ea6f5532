// Stand-ins for the FingerprintJS Android SDK's signal classes (obfuscated internals, SDK not served): each
// companion b hands out the signal's key (name, stability level, version that added it). The comment after each
// names the provider case that ContextFingerprintTask pairs it with.
package p6

import app.fingerprint.FingerprintVersion
import r6.b_2 as Level

object r0_2 { @JvmField val b = SignalInfo(v("manufacturerName", Level.STABLE)) } // y_2 0
object i0_2 { @JvmField val b = SignalInfo(v("modelName", Level.STABLE)) } // y_2 1
object j0_2 { @JvmField val b = SignalInfo(v("brand", Level.STABLE)) } // y_2 2
object r_2 { @JvmField val b = SignalInfo(v("board", Level.STABLE)) } // y_2 3
object k_2 { @JvmField val b = SignalInfo(v("deviceName", Level.STABLE)) } // y_2 4
object s0_2 { @JvmField val b = SignalInfo(v("productName", Level.STABLE)) } // y_2 5
object f_2 { @JvmField val b = SignalInfo(v("hardware", Level.STABLE)) } // y_2 6
object u0_2 { @JvmField val b = SignalInfo(v("bootloader", Level.STABLE)) } // y_2 7
object c_2 { @JvmField val b = SignalInfo(v("buildFingerprint", Level.OPTIMAL)) } // y_2 8
object q_2 { @JvmField val b = SignalInfo(v("buildDisplay", Level.OPTIMAL)) } // y_2 9
object e0_2 { @JvmField val b = SignalInfo(v("buildId", Level.OPTIMAL)) } // y_2 10
object c1_2 { @JvmField val b = SignalInfo(v("buildTags", Level.STABLE)) } // y_2 11
object d1_2 { @JvmField val b = SignalInfo(v("buildType", Level.STABLE)) } // y_2 12
object k0_2 { @JvmField val b = SignalInfo(v("androidVersion", Level.STABLE)) } // y_2 13
object m_2 { @JvmField val b = SignalInfo(v("sdkVersion", Level.STABLE)) } // y_2 14
object b_2 { @JvmField val b = SignalInfo(v("securityPatch", Level.OPTIMAL, FingerprintVersion.V_2)) } // y_2 15
object o_2 { @JvmField val b = SignalInfo(v("codename", Level.STABLE)) } // y_2 16
object p0_2 { @JvmField val b = SignalInfo(v("buildIncremental", Level.OPTIMAL)) } // y_2 17
object b1_2 { @JvmField val b = SignalInfo(v("abiList", Level.STABLE)) } // y_2 18
object d_2 { @JvmField val b = SignalInfo(v("kernelVersion", Level.OPTIMAL)) } // y_2 19
object n_2 { @JvmField val b = SignalInfo(v("coresCount", Level.STABLE)) } // y_2 20
object s_2 { @JvmField val b = SignalInfo(v("totalRam", Level.STABLE)) } // y_2 21
object c0_2 { @JvmField val b = SignalInfo(v("totalInternalStorage", Level.STABLE)) } // y_2 22
object q0_2 { @JvmField val b = SignalInfo(v("screenResolution", Level.STABLE)) } // y_2 23
object a1_2 { @JvmField val b = SignalInfo(v("screenDensity", Level.STABLE)) } // y_2 24
object w0_2 { @JvmField val b = SignalInfo(v("defaultLanguage", Level.OPTIMAL)) } // y_2 25
object v0_2 { @JvmField val b = SignalInfo(v("timezone", Level.OPTIMAL)) } // y_2 26
object x0_2 { @JvmField val b = SignalInfo(v("sensors", Level.STABLE)) } // y_2 27
object h0_2 { @JvmField val b = SignalInfo(v("inputDevices", Level.STABLE)) } // y_2 28
object t_2 { @JvmField val b = SignalInfo(v("systemFeatures", Level.STABLE, FingerprintVersion.V_3)) } // y_2 29
object o0_2 { @JvmField val b = SignalInfo(v("adbEnabled", Level.OPTIMAL)) } // z_2 0
object g_2 { @JvmField val b = SignalInfo(v("developmentSettingsEnabled", Level.OPTIMAL)) } // z_2 1
object n0_2 { @JvmField val b = SignalInfo(v("httpProxy", Level.OPTIMAL)) } // z_2 2
object p_2 { @JvmField val b = SignalInfo(v("transitionAnimationScale", Level.OPTIMAL)) } // z_2 3
object y0_2 { @JvmField val b = SignalInfo(v("windowAnimationScale", Level.OPTIMAL)) } // z_2 4
object z0_2 { @JvmField val b = SignalInfo(v("dataRoaming", Level.OPTIMAL)) } // z_2 5
object l0_2 { @JvmField val b = SignalInfo(v("accessibilityEnabled", Level.OPTIMAL)) } // z_2 6
object m0_2 { @JvmField val b = SignalInfo(v("defaultInputMethod", Level.OPTIMAL)) } // z_2 7
object t0_2 { @JvmField val b = SignalInfo(v("touchExplorationEnabled", Level.OPTIMAL)) } // z_2 8
object f0_2 { @JvmField val b = SignalInfo(v("fontScale", Level.OPTIMAL)) } // z_2 9
object g0_2 { @JvmField val b = SignalInfo(v("screenOffTimeout", Level.OPTIMAL)) } // z_2 10
object i_2 { @JvmField val b = SignalInfo(v("time24HourFormat", Level.OPTIMAL)) } // x 22
object h_2 { @JvmField val b = SignalInfo(v("autoTime", Level.OPTIMAL)) } // x 23
object j_2 { @JvmField val b = SignalInfo(v("autoTimeZone", Level.OPTIMAL)) } // x 24
object d0_2 { @JvmField val b = SignalInfo(v("fingerprintSensor", Level.STABLE, FingerprintVersion.V_2)) } // x 25
object a_2 { @JvmField val b = SignalInfo(v("deviceSecure", Level.OPTIMAL, FingerprintVersion.V_2)) } // x 26
object l_2 { @JvmField val b = SignalInfo(v("encryptionStatus", Level.STABLE, FingerprintVersion.V_2)) } // x 27
object u_2 { @JvmField val b = SignalInfo(v("cameraList", Level.STABLE, FingerprintVersion.V_4)) } // x 28
object e_2 { @JvmField val b = SignalInfo(v("androidId", Level.UNIQUE)) } // x 29
