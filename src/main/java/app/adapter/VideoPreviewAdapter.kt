/*
 * Plays bundled video resources, one player per list item. Each id becomes an android.resource URI
 * under the activity's package, and the player starts and loops once prepared. A null id list
 * gives zero items, so no binding takes place.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProcessBannerBinding

class VideoPreviewAdapter(val activity: FragmentActivity, val videoIds: List<Int>?) : RecyclerView.Adapter<VideoPreviewAdapter.VideoViewHolder>() {

    class VideoViewHolder(val binding: ItemProcessBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemProcessBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int = videoIds?.size ?: 0

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        if (videoIds != null) {
            val uri = Uri.parse("android.resource://${activity.packageName}/${videoIds?.get(position)}")
            holder.binding.player.setVideoURI(uri)
            // Looping is set on the prepared MediaPlayer, so each video restarts from the
            // beginning when it ends.
            holder.binding.player.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                mediaPlayer.isLooping = true
            }
            holder.binding.player.start()
        }
    }
}
