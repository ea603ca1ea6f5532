/*
 * Builds a fingerprint string from the data held by `owner` and reports it through one of two
 * callbacks. Versions before V_5 pass four signal groups, computed from the source, through
 * `FingerprintBuilder.a`, join them and hand the result to `o5.g_2.b`. Later versions pair signal
 * keys with value providers. Those pairs are either combined with the same four groups when the
 * version lies in V_1..V_4, or filtered key by key using the version and stability level.
 * Exceptions inside either branch are captured with `runCatching`, and the final fold routes the
 * result to `onSuccess` or `onFailure`.
 */
package app.fingerprint

import kotlin.jvm.internal.Lambda
import p6.a1_2
import p6.b1_2
import p6.c0_2
import p6.c1_2
import p6.d0_2
import p6.d1_2
import p6.f0_2
import p6.g0_2
import p6.h0_2
import p6.h_2
import p6.i0_2
import p6.i_2
import p6.j0_2
import p6.j_2
import p6.k0_2
import p6.l0_2
import p6.l_2
import p6.m0_2
import p6.n0_2
import p6.n_2
import p6.o0_2
import p6.p0_2
import p6.q0_2
import p6.q_2
import p6.r0_2
import p6.s0_2
import p6.s_2
import p6.t0_2
import p6.t_2
import p6.u0_2
import p6.u_2
import p6.v
import p6.v0_2
import p6.w0_2
import p6.x
import p6.x0_2
import p6.y0_2
import p6.y_2
import p6.z0_2
import p6.z_2
import u4.r_2
import app.fetch.s1_2

/**
 * Runs as a zero-argument lambda whose inputs are all fixed at construction, so each `invoke`
 * recomputes the fingerprint from whatever `owner.f()` yields at that moment.
 */
class ContextFingerprintTask(
    @JvmField val owner: r_2,
    @JvmField val onSuccess: s1_2,
    @JvmField val onFailure: s1_2,
    @JvmField val version: FingerprintVersion,
    @JvmField val stabilityLevel: r6.b_2,
    @JvmField val hasher: o5.g_2,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The builder's field `a` is the single source for every signal below. Each branch returns
        // a `runCatching` result, so an exception thrown while gathering signals becomes a failed
        // outcome rather than escaping `map`.
        val outcome = owner.f().map { builder ->
            val source = builder.a
            // The check relies on the declaration order of `FingerprintVersion`, so reordering its
            // constants changes which branch a version takes.
            if (version < FingerprintVersion.V_5) {
                // Versions before V_5 hash the joined signal groups
                runCatching {
                    // Each group is converted separately before joining with an empty separator,
                    // so the group order u, y, t, w fixes the order of the concatenated text.
                    o5.g_2.b(
                        o8.g_2.H(
                            arrayOf(
                                FingerprintBuilder.a(o8.g_2.u(source, version, stabilityLevel)),
                                FingerprintBuilder.a(o8.g_2.y(source, version, stabilityLevel)),
                                FingerprintBuilder.a(o8.g_2.t(source, version, stabilityLevel)),
                                FingerprintBuilder.a(o8.g_2.w(source, version, stabilityLevel)),
                            ),
                        ).joinToString(""),
                    )
                }
            } else {
                // Each signal key paired with the provider of its value
                val signalProviders =
                    o8.g_2.H(
                        arrayOf<Pair<v, () -> Any?>>(
                            Pair(j0_2.b.d(), y_2(source, 2)),
                            Pair(k0_2.b.d(), y_2(source, 13)),
                            Pair(a1_2.b.f(), y_2(source, 24)),
                            Pair(z0_2.b.d(), z_2(source, 5)),
                            Pair(l0_2.b.f(), z_2(source, 6)),
                            Pair(m0_2.b.d(), z_2(source, 7)),
                            Pair(t0_2.b.d(), z_2(source, 8)),
                            Pair(f0_2.b.f(), z_2(source, 9)),
                            Pair(g0_2.b.d(), z_2(source, 10)),
                            Pair(i_2.b.d(), x(source, 22)),
                            Pair(h_2.b.d(), x(source, 23)),
                            Pair(j_2.b.f(), x(source, 24)),
                            Pair(d0_2.b.d(), x(source, 25)),
                            Pair(p6.a_2.b.f(), x(source, 26)),
                            Pair(l_2.b.d(), x(source, 27)),
                            Pair(u_2.b.d(), x(source, 28)),
                            Pair(p6.e_2.b.d(), x(source, 29)),
                            Pair(r0_2.b.f(), y_2(source, 0)),
                            Pair(i0_2.b.f(), y_2(source, 1)),
                            Pair(p6.r_2.b.d(), y_2(source, 3)),
                            Pair(p6.k_2.b.d(), y_2(source, 4)),
                            Pair(s0_2.b.d(), y_2(source, 5)),
                            Pair(p6.f_2.b.d(), y_2(source, 6)),
                            Pair(u0_2.b.f(), y_2(source, 7)),
                            Pair(p6.c_2.b.d(), y_2(source, 8)),
                            Pair(q_2.b.d(), y_2(source, 9)),
                            Pair(p6.e0_2.b.d(), y_2(source, 10)),
                            Pair(c1_2.b.d(), y_2(source, 11)),
                            Pair(d1_2.b.f(), y_2(source, 12)),
                            Pair(p6.m_2.b.f(), y_2(source, 14)),
                            Pair(p6.b_2.b.d(), y_2(source, 15)),
                            Pair(p6.o_2.b.d(), y_2(source, 16)),
                            Pair(p0_2.b.d(), y_2(source, 17)),
                            Pair(b1_2.b.d(), y_2(source, 18)),
                            Pair(p6.d_2.b.f(), y_2(source, 19)),
                            Pair(n_2.b.d(), y_2(source, 20)),
                            Pair(s_2.b.f(), y_2(source, 21)),
                            Pair(c0_2.b.f(), y_2(source, 22)),
                            Pair(q0_2.b.d(), y_2(source, 23)),
                            Pair(w0_2.b.d(), y_2(source, 25)),
                            Pair(v0_2.b.d(), y_2(source, 26)),
                            Pair(x0_2.b.f(), y_2(source, 27)),
                            Pair(h0_2.b.d(), y_2(source, 28)),
                            Pair(t_2.b.d(), y_2(source, 29)),
                            Pair(o0_2.b.f(), z_2(source, 0)),
                            Pair(p6.g_2.b.f(), z_2(source, 1)),
                            Pair(n0_2.b.d(), z_2(source, 2)),
                            Pair(p6.p_2.b.f(), z_2(source, 3)),
                            Pair(y0_2.b.d(), z_2(source, 4)),
                        ),
                    )
                // `signals` feeds `FingerprintBuilder.a`, so the branch chosen here decides both
                // which signals appear and in what order.
                val signals =
                    if (version in FingerprintVersion.V_1..FingerprintVersion.V_4) {
                        // The four groups are computed in the same u, y, t, w order as the pre-V_5
                        // path and are passed through `kn.v.b0` before merging.
                        val legacySignals =
                            kn.v.b0(
                                o8.g_2.H(
                                    arrayOf(
                                        o8.g_2.u(source, version, stabilityLevel),
                                        o8.g_2.y(source, version, stabilityLevel),
                                        o8.g_2.t(source, version, stabilityLevel),
                                        o8.g_2.w(source, version, stabilityLevel),
                                    ),
                                ),
                            )
                        // `z.g_2` is applied to the provider list with argument 4, and the result
                        // is combined with the legacy groups by `kn.y_2.b1`.
                        kn.y_2.b1(z.g_2(signalProviders, 4), legacySignals)
                    } else {
                        // `mapNotNull` drops every pair for which `q5.l_2.m` returns null. A key
                        // therefore contributes a signal only when that call produces a value for
                        // this version and stability level.
                        signalProviders.mapNotNull { (key, provider) ->
                            q5.l_2.m(version, stabilityLevel, key, provider)
                        }
                    }
                // An exception while building from the filtered signals becomes a failed result,
                // which is handled by the same fold as the pre-V_5 path.
                runCatching { FingerprintBuilder.a(signals) }
            }
        }
        // On failure, `onFailure` receives an empty string before the throwable is passed to
        // `kotlin.jvm.internal.n_2.f`, so the caller is notified even if that call throws.
        com.google.crypto.tink.internal.w_2.n(outcome).fold(
            onSuccess = { fingerprint -> onSuccess.invoke(fingerprint) },
            onFailure = { th ->
                onFailure.invoke("")
                kotlin.jvm.internal.n_2.f(th)
            },
        )
    }
}
