/*
 * Shows a static screen whose toolbar navigation icon acts as Back, and which is reached through
 * the companion start helper; its view model is obtained through the Koin viewModel delegate.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.ourStory

import android.app.Activity
import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityOurStoryBinding
import sa.ixvanix.genome.utils.extensions.launchActivity

class OurStoryActivity : BaseActivity() {
    private lateinit var binding: ActivityOurStoryBinding
    private val ourStoryViewModel: OurStoryViewModel by viewModel()

    companion object {
        fun start(activity: Activity?, finish: Boolean = true) {
            // When finish is true the caller is finished before the launch; a null activity makes
            // both calls do nothing.
            if (finish) activity?.finish(); activity?.launchActivity<OurStoryActivity>()
        }
    }

    override fun getViewModel(): BaseViewModel = ourStoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it is ready when
        // the base class's onCreate runs.
        binding = ActivityOurStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun setObservers() {

    }

    override fun initView() {
    }


    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
