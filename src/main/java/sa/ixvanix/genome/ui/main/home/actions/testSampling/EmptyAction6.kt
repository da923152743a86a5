package sa.ixvanix.genome.ui.main.home.actions.testSampling

/**
 * Does nothing; as a singleton, every use shares this one instance.
 */
object EmptyAction6 : () -> Unit {
    override fun invoke() {
    }
}
