/*
 * Holds one breach entry, with its compromised data and whether its description is expanded.
 */
package profile.model

data class LeakItem(
   val id: String,
   val title: String,
   val compromisedData: List<String>,
   val breachDescription: String,
   val isBreachDescriptionExpanded: Boolean
)
