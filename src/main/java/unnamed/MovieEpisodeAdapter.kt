/*
 * Shows a fixed number of episode items, labelled 1 to allCount. The item at index current gets a
 * playing icon. Any other item gets a lock icon when MovieStore denies access to that episode, and
 * no icon otherwise. A click hands the zero-based position to the selected callback. The adapter
 * never changes current itself, so the caller must update it and rebind for the highlight to move.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MovieEpisodeAdapter(
    private val context: Context,
    private val allCount: Int,
    var current: Int,
    private val movieId: Int?,
    private val selected: (Int) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<ItemMovieEpisodeBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMovieEpisodeBinding>,
        position: Int
    ) {
        if (position == current) {
            holder.binding.title.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.icon.loadResource(
                R.drawable.movie_icon_playing
            )
        } else {
            holder.binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            // A null movieId is looked up as -1, paired with the zero-based position.
            val episode = EpisodeKey(movieId ?: -1, position)
            val store = MovieStore.of(AppContext.application)
            if (!store.checkAccess(episode).allowed) {
                holder.binding.icon.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.movie_icon_lock)
                }
            } else {
                holder.binding.icon.let {
                    it.visibility = View.GONE
                    it.setImageDrawable(null)
                }
            }
        }
        // Labels are one-based: position 0 shows "1".
        holder.binding.title.text = (position + 1).toString()
        // The listener is set again on every bind, so a recycled holder reports the position it is
        // bound to now.
        holder.binding.root.setOnClickListener {
            onItemClick(position, it)
        }
    }

    private fun onItemClick(position: Int, it: View) {
        selected(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMovieEpisodeBinding> {
        val binding =
            ItemMovieEpisodeBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return allCount
    }
}
