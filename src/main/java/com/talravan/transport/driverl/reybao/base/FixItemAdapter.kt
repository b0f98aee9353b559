/*
 * Supplies a RecyclerView adapter holding at most one fixed item, either a given view or one
 * inflated from a layout, as a header or footer block. hide and show switch the item count between
 * one and zero and notify the list only on a real change; refresh rebinds the item through
 * bindView.
 */
package com.talravan.transport.driverl.reybao.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class FixItemAdapter(
    private val isHeader: Boolean = true,
    val view: View?,
    val layoutId: Int,
    val onCreate: ((View) -> Unit)?,
    val bindView: ((View) -> Unit)?,
    private val itemViewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning isHide directly skips notifyDataSetChanged, so the list is not redrawn; hide and
     * show set it and notify together.
     */
    var isHide = false

    /**
     * onCreate runs only on the inflated path; a supplied view is wrapped as it is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (view == null) {
            val inflate =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            onCreate?.invoke(inflate)
            return object : RecyclerView.ViewHolder(inflate) {

            }
        }
        return object : RecyclerView.ViewHolder(view) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView?.invoke(holder.itemView)
    }

    override fun getItemCount(): Int {
        return if (isHide) {
            0
        } else {
            1
        }
    }

    fun hide() {
        if (!isHide) {
            isHide = true
            notifyDataSetChanged()
        }
    }

    fun show() {
        if (isHide) {
            isHide = false
            notifyDataSetChanged()
        }
    }


    /**
     * Shifts the caller's type so one itemViewType gives different values as header and footer,
     * e.g. 5 gives -993 as header and -994 as footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeader) {
            itemViewType - 998
        } else {
            itemViewType - 999
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }
}
