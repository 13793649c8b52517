package mapping

/** Turns one value of the source type into the target type. */
interface Mapper<F, T> {
    fun map(unmapped: F): T

    fun mapAll(unmappedList: List<F>): ArrayList<T> {
        // The result keeps the input order and is a new list on every call; an empty input
        // gives an empty list.
        val mappedList = ArrayList<T>(unmappedList.size)
        for (unmappedItem in unmappedList) {
            mappedList.add(map(unmappedItem))
        }
        return mappedList
    }
}
