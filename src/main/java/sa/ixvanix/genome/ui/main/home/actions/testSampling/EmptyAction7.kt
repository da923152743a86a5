package sa.ixvanix.genome.ui.main.home.actions.testSampling

/**
 * Same no-op as EmptyAction6, but a distinct object, so not equal to it.
 */
object EmptyAction7 : () -> Unit {
    override fun invoke() {
    }
}
