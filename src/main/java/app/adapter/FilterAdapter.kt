/*
 * Shows photo filter entries in a grid list. The list passed to the constructor goes to
 * BaseListAdapter, which asks createViewHolder for holders and bindItem for each entry. Each cell
 * gets the entry's image and a hidden caption, and a highlight background appears only when the
 * entry's show flag is set.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.binding.ItemPhotoFilterBinding
import com.calrotec.app_real.model.RealPhotoFilterModel

class FilterAdapter(
    val spanCount: Int,
    filters: List<RealPhotoFilterModel>
) : BaseListAdapter<RealPhotoFilterModel, FilterAdapter.FilterViewHolder>(filters) {

    public override fun bindItem(
        holder: FilterViewHolder,
        position: Int,
        item: RealPhotoFilterModel?
    ) {
        // A null item leaves the holder's views as they were last bound.
        item?.let {
            holder.binding.ivStylePhoto.setImageResource(it.img)
            holder.binding.tvStyleText.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the background's space, so the cell layout does not
            // shift when the highlight toggles.
            holder.binding.tvPhotoFilterBg.visibility = if (it.show) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        return FilterViewHolder(ItemPhotoFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class FilterViewHolder(val binding: ItemPhotoFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
