/*
 * Pairs the resend button's active flag with the remaining time, which is stored as a string
 * rather than a number.
 */
package sa.ixvanix.genome.data.remote.entities

data class ResendCodeState(
    val isResendButtonActive: Boolean,
    val remainingTime: String
){
    override fun toString(): String {
        return "ResendCodeState(isResendButtonActive=$isResendButtonActive, remainingTime=$remainingTime)"
    }
}
