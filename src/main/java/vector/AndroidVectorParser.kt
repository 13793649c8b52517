/*
 * Reads float attributes for a vector drawable from a TypedArray, using the stored value only when
 * the XML element declares the attribute. It also accumulates the changing-configuration bits of
 * every TypedArray it reads.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(
    @JvmField val parser: XmlResourceParser,
) {
    @JvmField
    val buffer = PathParser()
    @JvmField
    var configChanges: Int = 0

    fun readFloat(inputStream: TypedArray, str: String, i: Int, f: Float): Float {
        val result = if (TypedArrayUtils.hasAttribute(parser, str)) inputStream.getFloat(i, f) else f
        addConfigChanges(inputStream.changingConfigurations)
        return result
    }

    fun addConfigChanges(changingConfigurations: Int) {
        // Bits are ORed in, so reads with 0x1 and then 0x4 leave 0x5.
        configChanges = changingConfigurations or configChanges
    }

    /**
     * Equality and the hash use only the parser and configChanges; the path buffer is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        return parser == other.parser && configChanges == other.configChanges
    }

    override fun hashCode(): Int {
        return (parser.hashCode() * 31) + configChanges.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$configChanges)"
    }
}
