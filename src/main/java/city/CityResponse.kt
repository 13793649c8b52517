package city

/**
 * The auto-connect server stored as JSON under "AutoConnectCityCode"; only its city code is read,
 * to ask POST /v1/connect for that city.
 */
data class CityResponse(val cityCode: String? = null)
