/*
 * Passes its repository to BaseViewModel and adds no behaviour.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.ourStory

import sa.ixvanix.genome.base.BaseViewModel

class OurStoryViewModel(private val repository: OurStoryRepository) :
    BaseViewModel(repository = repository) {

}
