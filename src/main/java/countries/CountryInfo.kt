package countries

/**
 * A country offered in the issue form: its display name and its upper-case code, if any.
 */
data class CountryInfo(val name: String, val code: String?)
