/*
 * Combines several roles selected by `kind` or by the interface method called. `map` turns a
 * shortcut into its profile model for kind 1, and split-tunneling settings into UI state for any
 * other kind. `getFlag` returns a typed configuration value for each kind. `findRule`
 * binary-searches a sorted, newline-separated byte list for a dot-joined sequence of labels.
 * `selectModule` compares a local and a remote version, and `getInstance` obtains a `KeyFactory`
 * with or without a given provider.
 */
package app.holder

import mapping.Mapper
import com.google.crypto.tink.subtle.EngineWrapper as EngineFactory
import app.supplier.ValueSupplier
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as CompareResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as SupportChecker
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as SupportSelector
import kotlin.text.Charsets as TextCharsets
import app.ui.state.SplitTunnelingState
import android.content.Context
import com.dordarix.vpn.domain.model.settings.SplitTunnelingInfoDomain
import com.dordarix.vpn.domain.model.user.ShortcutDomain
import profile.model.Shortcut
import okio.ByteString
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.O2_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.U2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.z3_2

class FeatureMapper(@JvmField val kind: Int) : ValueSupplier, SupportSelector, EngineFactory<KeyFactory>, Mapper<Any, Any> {
  companion object {
    // Binary search over the '\n'-separated values of [string] for the labels starting at [labelIndex].
    @JvmStatic
    fun findRule(
      string: ByteString,
      strings: Array<ByteString>,
      labelIndex: Int,
    ): String? {
      // `[fromIndex, len)` is the byte window still searched. Each round takes its midpoint and
      // walks back to the start of the value containing it.
      var fromIndex = 0
      var len = string.size
      while (fromIndex < len) {
        // Search for a '\n' that marks the start of a value.
        var valueStart = fromIndex + (len - fromIndex) / 2
        while (valueStart > -1 && string[valueStart] != '\n'.code.toByte()) {
          valueStart--
        }
        // This steps past the '\n' that was found. For "ab\ncd\n", the midpoint 3 backs up to 2,
        // so the value starts at 3, ends at 5, and reads "cd".
        valueStart++

        // Search for a '\n' that marks the end of a value.
        var valueEnd = valueStart + 1
        // Every value, including the last, must end with '\n', or this scan runs past the end.
        while (string[valueEnd] != '\n'.code.toByte()) {
          valueEnd++
        }
        val valueLength = valueEnd - valueStart

        // Compare the bytes of this value against the labels, joined by '.'.
        var valueIndex = labelIndex
        var stringIndex = 0
        var dataIndex = 0
        var back = 0
        var compareResult = 0
        while (true) {
          val byte: Int
          if (back != 0) {
            // A '.' separates two labels.
            byte = back
            back = 0
          } else {
            // Find the next byte in the index.
            byte = strings[valueIndex][stringIndex].toInt() and 0xff
          }
          compareResult = byte - (string[valueStart + dataIndex].toInt() and 0xff)
          if (compareResult != 0) {
            break // We have a mismatch.
          }

          // We advanced an input byte and an index byte.
          stringIndex++
          dataIndex++
          if (dataIndex == valueLength) {
            break
          }
          if (strings[valueIndex].size != stringIndex) {
            continue
          }
          if (valueIndex == strings.size - 1) {
            break
          }
          // Move on to the next label.
          valueIndex++
          back = '.'.code
          // The value is -1 because the increment after the '.' comparison brings it to 0, the
          // first byte of the next label.
          stringIndex = -1
        }

        when {
          // A negative result means the labels sort before this value, so the search keeps the
          // lower half; a positive result keeps the upper half.
          compareResult < 0 -> len = valueStart - 1
          compareResult > 0 -> fromIndex = valueEnd + 1
          else -> {
            // The common prefix matched, so the remaining lengths decide. Labels longer than the
            // rest of the value search after it, shorter ones search before it, and equal lengths
            // return the value decoded as UTF-8.
            val readLimit = valueLength - dataIndex
            var readLength = strings[valueIndex].size - stringIndex
            ((valueIndex + 1) until strings.size).forEach {
              readLength += strings[it].size
            }
            if (readLength < readLimit) {
              len = valueStart - 1
            } else if (readLength > readLimit) {
              fromIndex = valueEnd + 1
            } else {
              return string.substring(valueStart, valueStart + valueLength).string(TextCharsets.UTF_8)
            }
          }
        }
      }
      // `null` is returned once the window is empty without an exact match.
      return null
    }

    @JvmStatic
    fun toSettingsState(unmapped: SplitTunnelingInfoDomain): SplitTunnelingState {
      return SplitTunnelingState(
        isEnabled = unmapped.isSplitTunnelingEnabled,
        isManualOnlyEnabled = unmapped.isAutomaticallyExcludeAppsEnabled,
        excludedAppsSize = unmapped.sizeOfExcludedApps,
        hideSystemApps = unmapped.hideSystemApps,
      )
    }
  }

  /**
   * Google measurement's flag readers (Boolean, Int, Long or String? by kind), merged here by the
   * minifier.
   */
  override fun getFlag(): Any? = when (kind) {
    // Kinds 15, 22, 24, 25 and 28 narrow a `Long` with `toInt`, keeping its low 32 bits. Kinds 20,
    // 21 and 27 return a `Long`, kinds 18, 23 and 26 return a `String?`, and the rest return a
    // `Boolean`.
    11 -> {
      U2.t.get()
      W2_2.a.a() as Boolean
    }
    12 -> {
      P3_2.t.get()
      R3.a.a() as Boolean
    }
    13 -> {
      V3_2.t.get()
      X3_2.a.a() as Boolean
    }
    14 -> {
      x3_2.t.get()
      z3_2.b.a() as Boolean
    }
    15 -> {
      I2_2.t.get()
      (K2.U.a() as Long).toInt()
    }
    16 -> {
      s3_2.t.get()
      u3_2.a.a() as Boolean
    }
    17 -> {
      h4_2.t.get()
      i4_2.a.a() as Boolean
    }
    18 -> {
      I2_2.t.get()
      K2.l.a() as String?
    }
    19 -> {
      O2_2.t.get()
      Q2_2.b.a() as Boolean
    }
    20 -> {
      I2_2.t.get()
      K2.F.a() as Long
    }
    21 -> {
      I2_2.t.get()
      K2.b0.a() as Long
    }
    22 -> {
      I2_2.t.get()
      (K2.r.a() as Long).toInt()
    }
    23 -> {
      J3_2.t.get()
      L3_2.f.a() as String?
    }
    24 -> {
      I2_2.t.get()
      (K2.q.a() as Long).toInt()
    }
    25 -> {
      I2_2.t.get()
      (K2.d.a() as Long).toInt()
    }
    26 -> {
      I2_2.t.get()
      K2.g.a() as String?
    }
    27 -> {
      I2_2.t.get()
      K2.i.a() as Long
    }
    28 -> {
      I2_2.t.get()
      (K2.u.a() as Long).toInt()
    }
    else -> {
      I2_2.t.get()
      K2.c.a() as Boolean
    }
  }

  override fun selectModule(
    context: Context,
    appVersion: String,
    remoteConfig: SupportChecker,
  ): CompareResult {
    // The selection is 0 when both versions are 0, 1 when the remote version is newer (3 vs 5),
    // and -1 otherwise, including equal non-zero versions (5 vs 5).
    return CompareResult().apply {
      localVersion = remoteConfig.zzb(context, appVersion)
      remoteVersion = remoteConfig.zza(context, appVersion, true)
      selection = when {
        localVersion == 0 && remoteVersion == 0 -> {
          0
        }
        localVersion < remoteVersion -> {
          1
        }
        else -> {
          -1
        }
      }
    }
  }

  @Throws(NoSuchAlgorithmException::class)
  override fun getInstance(
    algorithm: String?,
    provider: Provider?,
  ): java.security.KeyFactory {
    // A null provider uses the default lookup. An unknown algorithm throws
    // `NoSuchAlgorithmException` in either case.
    return provider?.let { KeyFactory.getInstance(algorithm, provider) } ?: KeyFactory.getInstance(algorithm)
  }

  override fun map(unmapped: Any): kotlin.Any {
    // Kind 1 expects a `ShortcutDomain` and copies three fields. Any other kind expects a
    // `SplitTunnelingInfoDomain`. A wrong input type throws `ClassCastException`.
    return when (kind) {
      1 -> with(unmapped as ShortcutDomain) {
        Shortcut(
          image = this.image,
          shortcutName = this.shortcutName,
          isEnabled = this.isEnabled,
        )
      }

      else -> toSettingsState(unmapped as SplitTunnelingInfoDomain)
    }
  }
}
