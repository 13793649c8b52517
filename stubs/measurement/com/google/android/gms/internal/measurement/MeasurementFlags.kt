// Stand-in for Google measurement's flags (play-services-measurement, which no registry here serves), written from the
// lines that read them: the getFlag bodies of ProtocolSslSupport, FeatureMapper, SettingsHelper, TrialMapper
// and MappingHelper. Each holder's t gives its flag set; a flag answers its default (false, 0 or null), as
// nothing in this build sets one.
package com.google.android.gms.internal.measurement

class MeasurementFlag(private val value: Any?) {
    fun a(): Any? = value
}

class FlagSource(private val flags: Any) {
    fun get(): Any = flags
}

private val off = MeasurementFlag(false)
private val zero = MeasurementFlag(0L)
private val none = MeasurementFlag(null)

interface L2_2
class K2 : L2_2 { companion object { @JvmField val C = zero; @JvmField val D = zero; @JvmField val F = zero; @JvmField val G = none; @JvmField val I = none; @JvmField val J = none; @JvmField val M = zero; @JvmField val N = zero; @JvmField val O = zero; @JvmField val P = zero; @JvmField val Q = zero; @JvmField val R = zero; @JvmField val U = zero; @JvmField val W = zero; @JvmField val a = zero; @JvmField val a0 = zero; @JvmField val b0 = zero; @JvmField val c = off; @JvmField val d = zero; @JvmField val d0 = zero; @JvmField val e = zero; @JvmField val e0 = none; @JvmField val f = none; @JvmField val g = none; @JvmField val i = zero; @JvmField val k = zero; @JvmField val l = none; @JvmField val n = zero; @JvmField val o = zero; @JvmField val p = zero; @JvmField val q = zero; @JvmField val r = zero; @JvmField val s = zero; @JvmField val t = zero; @JvmField val u = zero; @JvmField val x = zero } }
object I2_2 { @JvmField val t = FlagSource(K2()) }

interface O3_2
class R3 : O3_2 { companion object { @JvmField val a = off; @JvmField val b = off; @JvmField val d = off; @JvmField val e = off; @JvmField val f = off; @JvmField val k = off } }
object P3_2 { @JvmField val t = FlagSource(R3()) }

interface U3_2
class X3_2 : U3_2 { companion object { @JvmField val a = off; @JvmField val b = off } }
object V3_2 { @JvmField val t = FlagSource(X3_2()) }

interface e3_2
class h3_2 : e3_2 { companion object { @JvmField val a = off; @JvmField val b = off } }
object f3_2 { @JvmField val t = FlagSource(h3_2()) }

interface S2
class V2_2 : S2 { companion object { @JvmField val a = off } }
object T2_2 { @JvmField val t = FlagSource(V2_2()) }

interface R2_2
class Q2_2 : R2_2 { companion object { @JvmField val a = off; @JvmField val b = off; @JvmField val d = off } }
object O2_2 { @JvmField val t = FlagSource(Q2_2()) }

interface I3_2
class L3_2 : I3_2 { companion object { @JvmField val a = off; @JvmField val f = none } }
object J3_2 { @JvmField val t = FlagSource(L3_2()) }

class J2_2 { companion object { @JvmField val a = off } }
object H2_2 { @JvmField val t = FlagSource(J2_2()) }

class b3_2 { companion object { @JvmField val c = off } }
object Z2_2 { @JvmField val t = FlagSource(b3_2()) }

class W2_2 { companion object { @JvmField val a = off } }
object U2 { @JvmField val t = FlagSource(W2_2()) }

class z3_2 { companion object { @JvmField val b = off } }
object x3_2 { @JvmField val t = FlagSource(z3_2()) }

class u3_2 { companion object { @JvmField val a = off } }
object s3_2 { @JvmField val t = FlagSource(u3_2()) }

class i4_2 { companion object { @JvmField val a = off } }
object h4_2 { @JvmField val t = FlagSource(i4_2()) }

class i3_2 { companion object { @JvmField val a = off } }
object g3_2 { @JvmField val t = FlagSource(i3_2()) }

class S3_2 { companion object { @JvmField val a = off } }
object Q3_2 { @JvmField val t = FlagSource(S3_2()) }

class Y3 { companion object { @JvmField val a = off; @JvmField val c = off; @JvmField val d = off } }
object W3_2 { @JvmField val t = FlagSource(Y3()) }

class A3_2 { companion object { @JvmField val b = off } }
object y3_2 { @JvmField val t = FlagSource(A3_2()) }

class d4_2 { companion object { @JvmField val a = off } }
object b4_2 { @JvmField val t = FlagSource(d4_2()) }

class F3_2 { companion object { @JvmField val a = off } }
object D3_2 { @JvmField val t = FlagSource(F3_2()) }
