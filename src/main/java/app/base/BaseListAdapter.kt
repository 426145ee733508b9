/*
 * A generic base for list adapters. It owns the item list and the click listener, and subclasses
 * supply only holder creation and binding through createViewHolder and bindItem. submitList
 * replaces the list as a whole and redraws every row, and a null list becomes an empty one.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a list: subclasses make and fill the holders; a tap on an item goes to the item click listener. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(private var items: List<T>) : RecyclerView.Adapter<VH>() {
    private var onItemClick: ((BaseListAdapter<T, VH>, View, Int) -> Unit)? = null

    protected abstract fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    protected abstract fun bindItem(holder: VH, position: Int, item: T?)

    /**
     * Out-of-range positions give null instead of throwing, so bindItem must accept a null item.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    fun submitList(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (BaseListAdapter<T, VH>, View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent.context, parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position, getItem(position))
        // The position is read when the row is tapped, so it follows moves. It is
        // RecyclerView.NO_POSITION (-1) if the row has left the adapter.
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, holder.bindingAdapterPosition) }
    }
}
