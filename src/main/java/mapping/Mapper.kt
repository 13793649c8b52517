package mapping

/** Turns one value of the source type into the target type. */
interface Mapper<F, T> {
    fun map(unmapped: F): T
}
