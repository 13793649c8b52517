package solver

/**
 * A solver variable as the goal-row accessor prints it: its goal strengths, one per strength level
 * (constraintlayout-core keeps this vector package-private).
 */
class SolverVariable {
    val strengths = FloatArray(9)
}
