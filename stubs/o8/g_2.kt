// Stand-in for an R8-merged helper class of the FingerprintJS Android SDK (obfuscated internal, SDK not served):
// listOf, and the four signal groups hashed one by one by fingerprint versions before V_5 (hardware, OS build,
// device settings and state, locale and identifiers), each read for the version and stability level asked for.
package o8

import android.content.Context
import app.fingerprint.FingerprintVersion
import p6.Signal
import p6.v
import p6.x
import p6.y_2
import p6.z_2

object g_2 {
    @JvmStatic
    fun <T> H(elements: Array<out T>): List<T> = elements.toList()

    /** Hardware signals. */
    @JvmStatic
    fun u(source: Context, version: FingerprintVersion, stabilityLevel: r6.b_2): List<Signal> =
        read(
            version, stabilityLevel,
            p6.r0_2.b.f() to y_2(source, 0), p6.i0_2.b.f() to y_2(source, 1), p6.j0_2.b.d() to y_2(source, 2),
            p6.r_2.b.d() to y_2(source, 3), p6.k_2.b.d() to y_2(source, 4), p6.s0_2.b.d() to y_2(source, 5),
            p6.f_2.b.d() to y_2(source, 6), p6.b1_2.b.d() to y_2(source, 18), p6.n_2.b.d() to y_2(source, 20),
            p6.s_2.b.f() to y_2(source, 21), p6.c0_2.b.f() to y_2(source, 22), p6.q0_2.b.d() to y_2(source, 23),
            p6.a1_2.b.f() to y_2(source, 24), p6.x0_2.b.f() to y_2(source, 27), p6.h0_2.b.d() to y_2(source, 28),
            p6.d0_2.b.d() to x(source, 25), p6.u_2.b.d() to x(source, 28),
        )

    /** OS build signals. */
    @JvmStatic
    fun y(source: Context, version: FingerprintVersion, stabilityLevel: r6.b_2): List<Signal> =
        read(
            version, stabilityLevel,
            p6.u0_2.b.f() to y_2(source, 7), p6.c_2.b.d() to y_2(source, 8), p6.q_2.b.d() to y_2(source, 9),
            p6.e0_2.b.d() to y_2(source, 10), p6.c1_2.b.d() to y_2(source, 11), p6.d1_2.b.f() to y_2(source, 12),
            p6.k0_2.b.d() to y_2(source, 13), p6.m_2.b.f() to y_2(source, 14), p6.b_2.b.d() to y_2(source, 15),
            p6.o_2.b.d() to y_2(source, 16), p6.p0_2.b.d() to y_2(source, 17), p6.d_2.b.f() to y_2(source, 19),
            p6.t_2.b.d() to y_2(source, 29),
        )

    /** Device settings and state signals. */
    @JvmStatic
    fun t(source: Context, version: FingerprintVersion, stabilityLevel: r6.b_2): List<Signal> =
        read(
            version, stabilityLevel,
            p6.o0_2.b.f() to z_2(source, 0), p6.g_2.b.f() to z_2(source, 1), p6.n0_2.b.d() to z_2(source, 2),
            p6.p_2.b.f() to z_2(source, 3), p6.y0_2.b.d() to z_2(source, 4), p6.z0_2.b.d() to z_2(source, 5),
            p6.l0_2.b.f() to z_2(source, 6), p6.m0_2.b.d() to z_2(source, 7), p6.t0_2.b.d() to z_2(source, 8),
            p6.f0_2.b.f() to z_2(source, 9), p6.g0_2.b.d() to z_2(source, 10), p6.i_2.b.d() to x(source, 22),
            p6.h_2.b.d() to x(source, 23), p6.j_2.b.f() to x(source, 24), p6.a_2.b.f() to x(source, 26),
            p6.l_2.b.d() to x(source, 27),
        )

    /** Locale and identifier signals. */
    @JvmStatic
    fun w(source: Context, version: FingerprintVersion, stabilityLevel: r6.b_2): List<Signal> =
        read(
            version, stabilityLevel,
            p6.w0_2.b.d() to y_2(source, 25), p6.v0_2.b.d() to y_2(source, 26), p6.e_2.b.d() to x(source, 29),
        )

    private fun read(
        version: FingerprintVersion,
        stabilityLevel: r6.b_2,
        vararg providers: Pair<v, () -> Any?>,
    ): List<Signal> = providers.mapNotNull { (key, provider) -> q5.l_2.m(version, stabilityLevel, key, provider) }
}
