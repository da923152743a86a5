/*
 * Passes a TestLabsRepository to BaseViewModel and adds no behaviour.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import sa.ixvanix.genome.base.BaseViewModel

class TestLabsViewModel(repository: TestLabsRepository) : BaseViewModel(repository) {

}
