package sa.ixvanix.genome.ui.main.home.actions.testSampling

import android.content.Intent
import android.os.Bundle

/**
 * A null status is stored as 0, so receivers cannot tell null from 0.
 */
class StartExtrasForResult(private val id:String, private val title:String, private val status:Int?): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("labId", id)
        bundle.putString("TITLE", title)
        bundle.putInt("STATUS", status ?: 0)
        intent.putExtras(bundle)
    }
}
