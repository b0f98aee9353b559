// Stand-in for linwg.ImageBrowser (the ImageBrowser library): a full-screen, swipeable viewer of the
// given images laid over the activity; a tap or the back key closes it.
package linwg

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImageBrowser {

    class Builder(private val context: Context) {
        private val urls = ArrayList<String?>()
        private val thumbs = ArrayList<ImageView?>()
        private var imageViewId = 0
        private var targetParent: RecyclerView? = null
        private var target: View? = null
        private var position = 0

        fun urls(urls: ArrayList<String>) = apply { this.urls.addAll(urls) }
        fun url(url: String?) = apply { urls.add(url) }
        fun imageViewId(id: Int) = apply { imageViewId = id }
        fun targetParent(parent: RecyclerView) = apply { targetParent = parent }
        fun target(view: View) = apply { target = view }
        fun position(position: Int) = apply { this.position = position }
        fun imageViews(vararg pairs: Pair<String?, ImageView>) = apply {
            pairs.forEach { urls.add(it.first); thumbs.add(it.second) }
        }

        /** The picture the caller's own view shows at that place, used while the full one loads. */
        private fun thumb(index: Int): Drawable? = (thumbs.getOrNull(index)
            ?: targetParent?.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<ImageView>(imageViewId)
            ?: target as? ImageView)?.drawable

        fun show() {
            var c = context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            val content = (c as Activity).findViewById<ViewGroup>(android.R.id.content)!!
            val viewer = FrameLayout(c).apply {
                tag = TAG
                setBackgroundColor(Color.BLACK)
                isClickable = true
            }
            val pager = RecyclerView(c).apply {
                layoutManager = LinearLayoutManager(c, RecyclerView.HORIZONTAL, false)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = urls.size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(-1, -1)
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            setOnClickListener { (viewer.parent as? ViewGroup)?.removeView(viewer) }
                        }) {}

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                        Glide.with(holder.itemView).load(urls[index]).placeholder(thumb(index))
                            .into(holder.itemView as ImageView)
                    }
                }
                PagerSnapHelper().attachToRecyclerView(this)
                scrollToPosition(position.coerceIn(0, maxOf(urls.size - 1, 0)))
            }
            viewer.addView(pager, -1, -1)
            content.addView(viewer, -1, -1)
        }
    }

    companion object {
        private const val TAG = "linwg.ImageBrowser"

        /** Closes a viewer open over this activity; true when there was one. */
        @JvmStatic
        fun onBackPressed(activity: Activity): Boolean {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val viewer = content.findViewWithTag<View>(TAG) ?: return false
            content.removeView(viewer)
            return true
        }
    }
}
