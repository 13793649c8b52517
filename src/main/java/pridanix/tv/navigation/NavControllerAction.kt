package pridanix.tv.navigation

import androidx.navigation.NavHostController

/**
 * The remembered close/back action of the graph's full-screen routes (ScreenRouteLambda): index
 * 18 is the auth screen's back, 19 the offline message's close, 20 the payments screen's close and
 * 21 the Play payments screen's close. Each leaves the screen by popping it off the back stack, so
 * the screen that opened it shows again.
 */
class NavControllerAction(val navController: NavHostController, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            18, 19, 20, 21 -> navController.popBackStack()
            else -> throw IllegalArgumentException("NavControllerAction index $index")
        }
    }
}
