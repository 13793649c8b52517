package app.util

/**
 * One Data Matrix encodation (zxing's package-private Encoder, as the merged app classes carry
 * it): encodes characters of the context's message into its codewords until it switches mode.
 */
interface CodewordEncoder {
    fun encode(context: EncoderContext)
}
