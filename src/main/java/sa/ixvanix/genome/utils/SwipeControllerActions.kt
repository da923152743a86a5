package sa.ixvanix.genome.utils

/**
 * What a tap on the button revealed by [SwipeController] does. position is the row's position in
 * the adapter given to the controller.
 */
abstract class SwipeControllerActions {
    open fun onClicked(position: Int) {}
}
