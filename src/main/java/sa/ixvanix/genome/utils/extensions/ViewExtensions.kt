/*
 * View helpers with no shared state, each acting only on its receiver. They switch a view between
 * visible, invisible and gone, and load a URL into an ImageView through Glide, using one drawable
 * as both placeholder and error. They also pass an EditText's full text to a callback after each
 * edit, and wrap a String as an Editable.
 */
package sa.ixvanix.genome.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import sa.ixvanix.genome.R

/**
 * GONE takes the view out of layout so its neighbours take its space, while invisibleView keeps
 * the space.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.invisibleView() {
    visibility = View.INVISIBLE
}

/**
 * The placeholder also stands when the url is null, empty or fails to load.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = R.drawable.profile_logo) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * Calls back with the whole text after each change.
 */
fun EditText.getStringOnTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so the callback never receives null.
            onChanged(s?.toString().orEmpty())
        }
    })
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
