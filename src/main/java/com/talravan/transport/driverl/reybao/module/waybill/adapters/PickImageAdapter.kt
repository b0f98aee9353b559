/*
 * Shows picked images as rows, with one shared "add" tile kept at the end while fewer than
 * maxCount images are present. The add tile has type -1 and calls onAdd when tapped. Image rows
 * have type 0: they load their url with Glide, remove themselves through the delete view, and open
 * an ImageBrowser over all urls. setDataSource replaces the list. addDataSource appends images and
 * moves the add tile back to the end. urlSize, files and urls read the images back and skip the
 * tile.
 */
package com.talravan.transport.driverl.reybao.module.waybill.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.reybao.R

import java.io.File

import linwg.ImageBrowser

class PickImageAdapter(
    val mActivity: BaseActivity,
    var maxCount: Int = 3,
    val onAdd: () -> Unit
) : BaseMultiItemAdapter<ImageMultiItem>() {
    /**
     * This single placeholder instance is what indexOf looks up and what gets re-added, so the
     * same object is always used as the add tile.
     */
    private val mAddItem = ImageMultiItem()

    init {
        //上传图片。
        addItemType(-1, object : OnMultiItemAdapterListener<ImageMultiItem, QuickViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                var holder = QuickViewHolder(R.layout.item_order_add_pic, parent)
                holder.itemView.setOnClickListener {
                    onAdd()
                }
                return holder
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: ImageMultiItem?) {

            }
        })

        //已选图片
        addItemType(0, object : OnMultiItemAdapterListener<ImageMultiItem, QuickViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_order_pic_file, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: ImageMultiItem?) {
                Glide.with(context)
                    .load(item!!.url!!)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.ivPhoto))
                // The size is read before removal, and the tile is looked up before removal too.
                // When the list held exactly maxCount images and no tile, the tile is restored.
                // For example, with maxCount 3 and three images, deleting one leaves two images
                // plus the tile.
                holder.getView<View>(R.id.ivDel).setOnClickListener {
                    var oldSize = itemCount
                    var index = items.indexOf(mAddItem)
                    var isShow = index >= 0
                    removeAt(holder.bindingAdapterPosition)
                    if (oldSize == maxCount  && !isShow) {
                        add(mAddItem)
                    }
                }
                // Browser urls exclude the tile, and the tile is last, so the adapter position of
                // an image row matches its index in the url list.
                holder.itemView.setOnClickListener {
                    //查看大图
                    ImageBrowser.Builder(context)
                        .urls(ArrayList(items.filter { !it.url.isNullOrEmpty() }.mapNotNull { it.url }))
                        .imageViewId(R.id.ivPhoto)
                        .targetParent(recyclerView)
                        .position(holder.bindingAdapterPosition)
                        .show()
                }
            }
        })
    }


    /**
     * Returns -1 or 0 from the item, matching the two types registered in init.
     */
    override fun getItemViewType(position: Int, list: List<ImageMultiItem>): Int {
        return list[position].itemType
    }

    fun setDataSource(list: List<String>?) {
        var newItems = arrayListOf<ImageMultiItem>()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                newItems.add(ImageMultiItem(it))
            }
        }

        // Example: with maxCount 3, two urls give three rows including the tile, while three urls
        // give no tile.
        if (newItems.size < maxCount) {
            newItems.add(mAddItem)
        }
        submitList(newItems)
    }

    fun addDataSource(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // A trailing item with no file is treated as the add tile, because only an empty url
        // leaves file null.
        var hasAddItem = items.lastOrNull()?.let { it.file == null }?:false
        var newItems = items.toMutableList()
        var addItem =
            when (hasAddItem) {
                true -> {
                    // removeAt returns the removed tile, so the same instance can be appended
                    // again after the new images.
                    newItems.removeAt(newItems.size - 1)
                }

                else -> null
            }
        list.forEach {
            newItems.add(ImageMultiItem(it))
        }

        // Example: one image plus the tile, then one more added, gives two images below 3, so the
        // tile returns; adding two instead gives three images and no tile.
        if (newItems.size < maxCount) {
            newItems.add(addItem ?: mAddItem)
        }
        submitList(newItems)
    }

    /**
     * Counts only real images; the add tile has no url.
     */
    val urlSize: Int
        get() {
            return items.filter { !it.url.isNullOrEmpty() }.size
        }

    val files: ArrayList<File>
        get() {
            var list = arrayListOf<File>()
            items.forEach {
                it.file?.apply {
                    list.add(this)
                }
            }
            return list
        }
    val urls: ArrayList<String>
        get() {
            var list = arrayListOf<String>()
            items.forEach {
                it.url?.apply {
                    list.add(this)
                }
            }
            return list
        }
}
