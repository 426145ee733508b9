/*
 * Shows painting styles as a single-selection list in which each row displays a drawable, a label
 * and a selection overlay driven by the model's selectedFlag. selectedPosition tracks which model
 * carries the flag. setData derives it from the incoming list, and onItemClick moves it by
 * clearing the old model's flag, setting the new one and notifying both rows so they rebind. After
 * the selection is updated the click listener runs, and clickedPosition is written last.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRealAiStyleBinding
import com.calrotec.app_real.model.AiPaintingStyleModel

class PaintingStyleAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var styles: MutableList<AiPaintingStyleModel> = ArrayList()

    var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * -1 means no row is selected; otherwise it indexes the model whose selectedFlag was last set
     * by this adapter.
     */
    var selectedPosition = -1

    var clickedPosition = -1

    inner class PaintingStyleViewHolder(val binding: ItemRealAiStyleBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = styles.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    @SuppressLint("ResourceType")
    fun bindStyle(binding: ItemRealAiStyleBinding, item: AiPaintingStyleModel) {
        binding.ivItem.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivItem.setBackgroundResource(item.resId)
        binding.tvItem.text = item.label
        // GONE removes the overlay from layout entirely on unselected rows.
        binding.clItemSelected.visibility = if (item.selectedFlag) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaintingStyleViewHolder) {
            val binding = holder.binding
            val item = styles[holder.absoluteAdapterPosition]
            bindStyle(binding, item)
            binding.container.setOnClickListener {
               onItemClick(holder ,binding, it)
            }
        }
    }

    private fun onItemClick(holder: PaintingStyleViewHolder, binding: ItemRealAiStyleBinding, v: View) {
        // Tapping the already selected row leaves the selection alone but still calls the
        // listener. For example, with row 2 selected, a tap on row 5 clears styles[2], notifies
        // row 2, sets styles[5], notifies row 5, calls the listener with 5 and stores 5 in
        // clickedPosition.
        if (this.selectedPosition != holder.absoluteAdapterPosition){
            if (this.selectedPosition != -1){
                styles[selectedPosition].selectedFlag = false
                bindStyle(binding, styles[selectedPosition])
                // notifyItemChanged makes RecyclerView rebind the old row from its now-cleared
                // model.
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = holder.absoluteAdapterPosition
            val item = styles[selectedPosition]
            item.selectedFlag = true
            // The clicked row is drawn at once from its flagged model and is also rebound through
            // the notify below.
            bindStyle(binding, item)
            notifyItemChanged(selectedPosition)
        }
         this.itemClickListener?.invoke(v, holder.absoluteAdapterPosition)

        this.clickedPosition = holder.absoluteAdapterPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRealAiStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaintingStyleViewHolder(binding)
    }

    /**
     * A different list replaces the contents and the selection, and is announced as a removal
     * followed by an insertion; an equal list only triggers a redraw.
     */
    fun setData(items: List<AiPaintingStyleModel>) {
        if (items != this.styles) {
            val size = this.styles.size
            this.styles.clear()
            notifyItemRangeRemoved(0, size)
            this.styles.addAll(items)
            notifyItemRangeInserted(0, items.size)
            // indexOfFirst gives -1 when no item is flagged. If several items are flagged, only
            // the first is tracked, so later clicks clear only that one's flag.
            selectedPosition = items.indexOfFirst { it.selectedFlag }
        }
        // For an equal list, selectedPosition is kept as it was.
        notifyItemRangeChanged(0, items.size)
    }

    fun setOnItemClickListener(block: (View, Int) -> Unit) {
        itemClickListener = block
    }
}
