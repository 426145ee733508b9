/*
 * Binds PhotoFilterModel items into rows inflated from adapter_photo_filter through view binding;
 * BaseListAdapter holds the list and handles clicks.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.garderia.camera.databinding.AdapterPhotoFilterBinding
import com.calrotec.common.model.PhotoFilterModel

/** The filter strip of the filter screen (adapter_photo_filter): the filter's picture, marked while it is shown. */
class PhotoFilterAdapter(val filterType: Int, filters: List<PhotoFilterModel>) :
    BaseListAdapter<PhotoFilterModel, PhotoFilterAdapter.Holder>(filters) {

    override fun bindItem(holder: Holder, position: Int, item: PhotoFilterModel?) {
        // A null item, which getItem gives for a position past the list, leaves the recycled row
        // as it was last bound.
        item?.let {
            holder.binding.iconView.setImageResource(it.img)
            // INVISIBLE rather than GONE keeps the divider's space, so marking an item does not
            // resize its row.
            holder.binding.divider.visibility = if (it.show) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        Holder(AdapterPhotoFilterBinding.inflate(LayoutInflater.from(context), parent, false))

    class Holder(val binding: AdapterPhotoFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
