package sa.ixvanix.genome.ui.main.home.actions.testSampling

import android.content.Intent
import android.os.Bundle

class StartExtras(private val id:String,private val title:String,private val status:Int?): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("labId", id)
        bundle.putString("TITLE", title)
        // Same keys and null-to-0 status mapping as StartExtrasForResult.
        bundle.putInt("STATUS", status ?: 0)
        intent.putExtras(bundle)
    }
}
