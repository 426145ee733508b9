/*
 * A RecyclerView adapter that shows one image per item, parsing each string in the list as a
 * drawable resource id. setData swaps the whole list and rebinds every row. The click listener is
 * read at tap time, so it may be set before or after rows are bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garderia.camera.R

/** Template thumbnails (drawable ids as text); a tap on an item's image or on the item is reported with its position. */
class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.Holder>() {
    private var data: List<String> = emptyList()
    private var listener: ((View, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.img)
    }

    fun setData(list: List<String>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) { this.listener = listener }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_template_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // toInt throws NumberFormatException for any entry that is not a decimal integer, so every
        // string in the list must be a resource id.
        holder.img.setImageResource(data[position].toInt())
        // The position is read when the view is tapped, not when it is bound, so it follows moves;
        // both listeners report the view that was tapped.
        holder.img.setOnClickListener { listener?.invoke(it, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener { listener?.invoke(it, holder.bindingAdapterPosition) }
    }
}
