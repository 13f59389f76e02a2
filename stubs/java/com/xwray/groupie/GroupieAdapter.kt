/*
 * Stand-in for the groupie library (com.xwray.groupie), which no registry here serves: a
 * RecyclerView adapter over a list of items, each item inflating its own layout and binding it.
 */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class Item<VH : GroupieViewHolder> {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)
}

class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {
    private val items = ArrayList<Item<out GroupieViewHolder>>()

    fun add(item: Item<out GroupieViewHolder>) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun add(index: Int, item: Item<out GroupieViewHolder>) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    /**
     * The holder here is always a plain GroupieViewHolder, while groupie asks each item for its
     * holder through Item.createViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder =
        GroupieViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        (items[position] as Item<GroupieViewHolder>).bind(holder, position)
    }
}
