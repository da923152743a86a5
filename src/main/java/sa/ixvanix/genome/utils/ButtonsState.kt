/*
 * Says which of the two side buttons shows, or neither.
 */
package sa.ixvanix.genome.utils

enum class ButtonsState{
    GONE, LEFT_VISIBLE, RIGHT_VISIBLE
}
