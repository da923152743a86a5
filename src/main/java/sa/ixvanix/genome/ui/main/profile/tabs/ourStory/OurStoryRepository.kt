/*
 * Empty repository; adds nothing to what BaseRepository provides.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.ourStory

import sa.ixvanix.genome.base.BaseRepository

class OurStoryRepository:BaseRepository() {
}
