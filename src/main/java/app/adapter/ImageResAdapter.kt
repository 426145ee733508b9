/*
 * Shows a list of drawable resource ids as centre-cropped backgrounds and reports taps on them.
 * setData fills resIds and notifies RecyclerView, onCreateViewHolder inflates one template per
 * row, and onBindViewHolder draws the image and attaches a click handler. A tap passes the view
 * and its current position to itemClickListener and then records that position in clickedPosition.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.BackgroundTemplateBinding

class ImageResAdapter4RealHeadCutout(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData clears and refills this same list instead of replacing it.
     */
    var resIds: MutableList<Int> = ArrayList()

    var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Stays -1 until the first tap.
     */
    var clickedPosition = -1

    inner class ImageResViewHolder(val binding: BackgroundTemplateBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = this.resIds.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    @SuppressLint("ResourceType")
    fun bindImage(binding: BackgroundTemplateBinding, @IdRes resId: Int) {
        binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.backgroundImage.setBackgroundResource(resId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageResViewHolder) {
            val binding = holder.binding
            val item = this.resIds[holder.absoluteAdapterPosition]

            bindImage(binding, item)

            // The position is read when the tap happens, not at bind time, so the listener gets
            // the row's current place even after items move.
            binding.backgroundImage.setOnClickListener {
                onItemClick(holder, it)
            }
        }
    }

    private fun onItemClick(holder: ImageResViewHolder, v: View) {
        // The listener runs before clickedPosition is updated, so inside it clickedPosition still
        // holds the previous tap.
        this.itemClickListener?.invoke(v, holder.absoluteAdapterPosition)

        this.clickedPosition = holder.absoluteAdapterPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BackgroundTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageResViewHolder(binding)
    }

    /**
     * A different list replaces the contents as a removal followed by an insertion. An equal list
     * only triggers a redraw.
     */
    fun setData(resIds: List<Int>) {
        // For example, replacing [a, b, c] with [d] clears the list, announces 3 removals and then
        // 1 insertion, and finally marks range 0..1 changed.
        if (resIds != this.resIds) {
            val size = this.resIds.size
            // The list is cleared before notifying, so the removal is announced while getItemCount
            // already reports 0.
            this.resIds.clear()
            notifyItemRangeRemoved(0, size)
            this.resIds.addAll(resIds)
            notifyItemRangeInserted(0, resIds.size)
        }
        // This runs for both branches and covers the new list's size.
        notifyItemRangeChanged(0, resIds.size)
    }

    fun setOnItemClickListener(block: (View, Int) -> Unit) {
        itemClickListener = block
    }
}
