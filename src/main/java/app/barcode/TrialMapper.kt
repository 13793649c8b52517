/*
 * Serves several unrelated roles, chosen by `kind` or by the interface method called. `map` either
 * converts a TV device-auth DTO to its domain form or reports whether a subscription is in an
 * active trial. `encode` packs message characters into six-bit values, writes each group of four
 * as three characters, and finishes the run with a terminating value. `processRegistrar` wraps
 * named component factories in system trace sections. `kind` is the only shared state, read by
 * `getFlag` and `map`; `encode` mutates only the `EncoderContext` it is given.
 */
package app.barcode

import android.os.Trace
import androidx.collection.MutableScatterMap as N_2
import app.model.account.SubscriptionInfoDto
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData as SessionConfig
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData as RemoteConfigOptions
import com.google.firebase.crashlytics.internal.settings.Settings as RemoteSettings
import app.settings.SettingsParser
import app.supplier.ValueSupplier
import app.vpn.model.TvDeviceAuthEventDto
import app.util.CodewordEncoder
import app.util.EncoderContext
import com.dordarix.vpn.domain.model.TvDeviceAuthEventDomain
import com.google.firebase.components.ComponentContainer as r_2
import com.google.firebase.components.ComponentRegistrar
import com.google.zxing.datamatrix.encoder.DataMatrixLookAhead as j
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.json.JSONObject
import mapping.Mapper
import timber.log.Timber
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.K2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.y3_2

/**
 * `kind` is set once and read only by `getFlag` and `map`; every other method behaves the same for
 * all kinds.
 */
class TrialMapper(@JvmField val kind: Int) :
  Mapper<Any, Any>, RegistrarProcessor, ValueSupplier, InstanceFactory<Any>, SettingsParser, CodewordEncoder {
  /**
   * The no-arg form uses kind 16, which getFlag and map route to their else branches. The objects
   * built here are discarded (the first commit also built two unidentified ones, left out).
   */
  constructor() : this(16) {
    N_2<Any, Any>()
  }

  companion object {
    @JvmStatic
    fun createDefaultSettings(source: AnalyticsSource): RemoteSettings {
      val configuration = SessionConfig(8, 4)
      val options = RemoteConfigOptions(true, false, false)
      // The expiry is an absolute wall-clock time in milliseconds, one hour after the call. The
      // `source` argument is not read, so every caller gets the same fixed values.
      val currentTimeoutMillis = System.currentTimeMillis() + 3600000 // 1 hour
      return RemoteSettings(currentTimeoutMillis, configuration, options, 0, 3600, 10.0, 1.2, 60)
    }

    // Packs up to four 6-bit values into up to three characters.
    @JvmStatic
    fun encodeChunk(builder: StringBuilder): String {
      // An empty builder throws `IllegalStateException`, because there would be no first value to
      // pack.
      check(builder.isNotEmpty()) { "StringBuilder must not be empty" }
      val first = builder[0].code
      val second = if (builder.length >= 2) builder[1].code else 0
      val third = if (builder.length >= 3) builder[2].code else 0
      val fourth = if (builder.length >= 4) builder[3].code else 0

      // Each value must be below 64, or its bits overlap the next one. For example, 1, 2, 3, 4
      // gives 262144 + 8192 + 192 + 4 = 270532 (0x420C4), which splits into bytes 4, 32 and 196.
      val concat = (first shl 18) +
          (second shl 12) +
          (third shl 6) +
          (fourth shl 0)

      val char1 = ((concat shr 16) and 0xff).toChar()
      val char2 = ((concat shr 8) and 0xff).toChar()
      val char3 = (concat and 0xff).toChar()

      val result = StringBuilder(3)
      result.append(char1)

      // Output length follows input length: one value gives one character, two give two, and three
      // or four give three.
      if (builder.length >= 2) {
        result.append(char2)
      }
      if (builder.length >= 3) {
        result.append(char3)
      }
      return result.toString()
    }

    @JvmStatic
    fun isTrial(subscription: SubscriptionInfoDto?): Boolean {
      if (subscription == null) {
        return false
      }

      val status = subscription.status
      // A null subscription, or a status other than "trial" in any letter case, is never treated
      // as a trial.
      if (status.isNullOrEmpty() || status.equals("trial", ignoreCase = true).not()) {
        return false
      }

      val trialUntilString = subscription.trialPeriodUntil
      if (trialUntilString.isNullOrEmpty() || trialUntilString.isBlank()) {
        return false
      }

      val offsetDateTime = try {
        // The pattern needs whole seconds and an offset such as "+02:00" or "Z". Fractional
        // seconds or a missing offset fail to parse, are logged, and give false.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        OffsetDateTime.parse(trialUntilString, formatter)
      } catch (e: DateTimeParseException) {
        val logger: Timber.Forest = Timber.Forest
        logger.tag("TrialPeriodMapper").e(StringBuilder("Filed to map: ").append(e.message).toString())
        return false
      }

      val now = OffsetDateTime.now(ZoneOffset.UTC)
      // `isBefore` compares instants, so the stored offset does not affect the result. An end time
      // equal to now counts as expired.
      return now.isBefore(offsetDateTime)
    }
  }

  /**
   * Google measurement's flag readers (kind 1 an Int, the others Boolean), merged here by the
   * minifier.
   */
  override fun getFlag(): Any? = when (kind) {
    0 -> {
      g3_2.t.get()
      i3_2.a.a() as Boolean
    }
    1 -> {
      I2_2.t.get()
      (K2.R.a() as Long).toInt()
    }
    2 -> {
      Q3_2.t.get()
      S3_2.a.a() as Boolean
    }
    3 -> {
      W3_2.t.get()
      Y3.a.a() as Boolean
    }
    else -> {
      y3_2.t.get()
      A3_2.b.a() as Boolean
    }
  }

  override fun parseConfig(
    source: AnalyticsSource,
    obj: JSONObject,
  ): RemoteSettings = createDefaultSettings(source)

  override fun create(container: r_2): Any =
    throw UnsupportedOperationException("Google measurement API's AnalyticsConnector (not in this build)")

  /**
   * Characters 32..63 are kept and 64..94 are reduced by 64, so each fits in six bits ('A', 65,
   * becomes 1). Any other character is passed to `illegalCharacter`.
   */
  override fun encode(context: EncoderContext) {
    val temp = StringBuilder()
    val message: String = context.message
    val sb: StringBuilder = context.codewords
    while (context.hasMoreCharacters()) {
      val c: Int = context.currentChar()
      if (c in 32..63) {
        temp.append(c.toChar())
      } else if (c in 64..94) {
        temp.append((c - 64).toChar())
      } else {
        j.illegalCharacter(c.toChar())
        throw NullPointerException()
      }

      context.pos += 1

      // Every four collected values are flushed as three characters. After a flush, the run stops
      // unless `lookAheadTest` on the rest of the message returns 4.
      if (temp.length >= 4) {
        sb.append(encodeChunk(temp))
        temp.delete(0, 4)
        if (j.lookAheadTest(message, context.pos, 4) != 4) {
          context.newEncoding = 0
          break
        }
      }
    }
    // After this append, `temp` holds at most three leftover values plus the 31, so its length is
    // between 1 and 4.
    temp.append(31.toChar())
    try {
      val tempLength: Int = temp.length
      if (tempLength == 0) {
        return
      }
      // When only the 31 is left, the symbol is resized to fit. If the remaining input fits and at
      // most two data codewords are free, the method returns without writing anything more.
      if (tempLength == 1) {
        context.updateSymbolInfo(sb.length)
        var availableChars = context.symbolInfo.dataCapacity - sb.length
        val remainingChars = message.length - context.skipAtEnd - context.pos
        if (remainingChars > availableChars) {
          context.updateSymbolInfo(sb.length + 1)
          availableChars = context.symbolInfo.dataCapacity - sb.length
        }
        if (remainingChars <= availableChars && availableChars <= 2) {
          return
        }
      }
      if (tempLength > 4) {
        error("Count must not exceed 4")
      }

      // `count` is the number of real values still unwritten, not counting the appended 31.
      val count = tempLength - 1
      val encoded: String = encodeChunk(temp)
      // The leftovers are handed back only when input is exhausted, `count` is at most 2, and the
      // resized symbol has fewer than three free codewords. In that case `pos` is rewound by
      // `count` and `symbolInfo` is cleared; otherwise the packed chunk is appended.
      var restInC = !(context.hasMoreCharacters() || count > 2)

      if (count <= 2) {
        context.updateSymbolInfo(sb.length + count)
        val availableChars = context.symbolInfo.dataCapacity - sb.length
        if (availableChars >= 3) {
          restInC = false
          context.updateSymbolInfo(sb.length + encoded.length)
        }
      }
      if (restInC) {
        context.symbolInfo = null
        context.pos -= count
      } else {
        sb.append(encoded)
      }
    } finally {
      // The `finally` block resets `newEncoding` on every exit, including the early returns above.
      context.newEncoding = 0
    }
  }

  override fun processRegistrar(registrar: ComponentRegistrar): MutableList<Component<*>> {
    // Only components with a name get a wrapped factory; unnamed ones are returned unchanged.
    // `endSection` runs in a `finally` block, so trace sections stay balanced even when the
    // original factory throws.
    return registrar.getComponents().map { component ->
      component.name?.let {
        @Suppress("UNCHECKED_CAST")
        (component as Component<Any>).withFactory { container ->
          Trace.beginSection(it)
          try { component.factory.create(container) } finally { Trace.endSection() }
        }
      } ?: component
    }.toMutableList()
  }

  override fun map(unmapped: Any): kotlin.Any {
    // Kind 11 expects a `TvDeviceAuthEventDto` and keeps only its `authToken`. Every other kind
    // expects a `SubscriptionInfoDto` and returns a `Boolean`. A wrong input type throws
    // `ClassCastException`.
    return when (kind) {
      11 -> with(unmapped as TvDeviceAuthEventDto) {
        TvDeviceAuthEventDomain(this.authToken)
      }
      else -> isTrial(unmapped as SubscriptionInfoDto)
    }
  }
}
