/*
 * Binds episode rows into an item layout and switches what taps do by itemType and editMode. In
 * normal mode a row tap opens MovieActivity for that episode. In edit mode taps flip the bean's
 * isSelected flag, ask for that row to be rebound and then fire onEditChanged. itemType also
 * chooses which labels show, whether a long press calls onLongClickAction or (type 0) reveals a
 * report entry, the empty-list text, and, for type 4, stable ids taken from the bean id.
 * onLoadAction runs whenever the base adapter calls onCleared.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalvenix.movie.ui.activity.MovieActivity
import com.dalvenix.movie.ui.bean.EpisodeBean

class EpisodeListAdapter(
    context: Context,
    values: List<EpisodeBean>,
    val onLoadAction: () -> Unit,
    val itemType: Int,
    val onLongClickAction: (() -> Unit)?
) :
    BaseListAdapter<EpisodeBean, BindingViewHolder<ItemEpisodeBinding>>(context, values) {
    /**
     * Read only while binding, so after changing it rows keep their old listeners until they are
     * rebound.
     */
    var editMode: Boolean = false
    /**
     * Invoked after every selection toggle in edit mode, once the row rebind has been requested.
     */
    var onEditChanged: (() -> Unit)? = null

    init {
        if (itemType == 4) {
            // Stable ids are turned on only for type 4, matching getItemId, which returns bean ids
            // only for that type. RecyclerView allows this call only before an observer is
            // registered, and calling it in init meets that rule.
            setHasStableIds(true)
        }
    }

    override fun onBindItemViewHolder(holder: BindingViewHolder<ItemEpisodeBinding>, position: Int) {
        // A position at or past items.size binds nothing, so the holder keeps whatever content it
        // showed before.
        if (items.size <= position) {
            return
        }
        val episodeBean = items.get(position)
        val binding = holder.binding
        binding.cover.loadUrl(episodeBean.coverUrl)
        binding.titleView.text = episodeBean.name
        // current is zero-based and shown one-based: current 2 displays as 3. Types 0 and 3 hide
        // it even when it is set.
        if (episodeBean.current != null
            && itemType != 0
            && itemType != 3
        ) {
            binding.currentView.visibility = View.VISIBLE
            binding.currentView.text = String.format(
                context.getString(
                    R.string.str_current
                ),
                (episodeBean.current ?: 0) + 1
            )
        } else {
            binding.currentView.visibility = View.GONE
        }
        // isComplete only picks the format string; both branches fill it with updateNum.
        if (episodeBean.isComplete) {
            binding.countView.text = String.format(
                context.getString(
                    R.string.str_episode_all
                ),
                episodeBean.updateNum
            )
        } else {
            binding.countView.text = String.format(
                context.getString(
                    R.string.str_update_all
                ),
                episodeBean.updateNum
            )
        }
        if (episodeBean.isHot) {
            binding.hotBadge.visibility = View.VISIBLE
        } else {
            binding.hotBadge.visibility = View.GONE
        }

        if (editMode) {
            if (episodeBean.isSelected) {
                binding.checkView.setImageResource(R.mipmap.movie_icon_episode_selected)
            } else {
                binding.checkView.setImageResource(R.mipmap.movie_icon_episode_unselected)
            }
            binding.checkView.visibility = View.VISIBLE

            // The row is found again with indexOf at tap time instead of using the captured
            // position, which can be stale after the list changes. If the bean is gone (-1), only
            // onEditChanged fires.
            val clickAction = {
                episodeBean.isSelected = !episodeBean.isSelected
                val indexOf = items.indexOf(episodeBean)
                if (indexOf != -1) {
                    notifyItemChanged(indexOf)
                }
                onEditChanged?.invoke()
            }

            binding.checkView.setOnClickListener {
                clickAction.invoke()
            }
            // For type 4 in edit mode a row tap calls onLongClickAction, and only the check icon
            // or the cover toggles selection.
            if (itemType == 4) {
                binding.root().setOnClickListener {
                    onLongClickAction?.invoke()
                }
                binding.cover.setOnClickListener {
                    clickAction.invoke()
                }
            } else {
                binding.root().setOnClickListener {
                    clickAction.invoke()
                }
            }
        } else {
            binding.checkView.visibility = View.GONE
            // The hidden check icon drops any toggle listener left from an earlier edit-mode bind
            // of this recycled holder.
            binding.checkView.setOnClickListener(null)
            binding.cover.setOnClickListener {
                binding.root().callOnClick()
            }
            // setOnClickListener makes the cover clickable, so it is reset afterwards. Touches on
            // the cover then reach the root, whose listener opens the movie.
            binding.cover.isClickable = false
            binding.root().setOnClickListener {
                MovieActivity.start(context, episodeBean)
            }
            if (itemType == 0) {
                binding.hint.visibility = View.GONE
                // Long press shows the report entry
                binding.root().setOnLongClickListener {
                    binding.hint.visibility = View.VISIBLE
                    // Tapping the revealed hint hides it again without reporting.
                    binding.hint.setOnClickListener {
                        binding.hint.visibility = View.GONE
                    }
                    binding.reportView.setOnClickListener {
                        val message = String.format(
                            context.getString(R.string.str_report_title_movie),
                            episodeBean.name
                        )
                        val dialog = MessageDialog(
                            context, message,
                            context.getString(R.string.str_report),
                            null,
                            context.getString(R.string.str_report_confirm), false, null,
                            {
                                val api = ApiService.of(getApplication())
                                // The report is sent with empty content. Only response.code
                                // decides which toast appears.
                                val request = createReportRequest(
                                    episodeBean.toReportData(),
                                    content = ""
                                )
                                api.requestModel(request).then { response, _ ->
                                    if (response.code.isSuccess()) {
                                        Toast.makeText(
                                            context,
                                            context.resources.getString(R.string.str_report_success),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            context,
                                            context.resources.getString(R.string.str_load_error_toast),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            },
                            null,
                            null
                        )
                        dialog.show()
                        // The hint is hidden as soon as the dialog opens, whatever the user then
                        // picks.
                        binding.hint.visibility = View.GONE
                    }
                    true
                }
            }
        }
        // For types 1, 2 and 4 this replaces any long-press listener set earlier, in both modes.
        if (itemType == 2 || itemType == 1 || itemType == 4) {
            binding.root().setOnLongClickListener {
                onLongClickAction?.invoke()
                true
            }
            // In edit mode the type 4 cover has its own click listener, so it takes its own
            // touches and needs its own long-press listener to reach onLongClickAction.
            if (editMode && itemType == 4) {
                binding.cover.setOnLongClickListener {
                    onLongClickAction?.invoke()
                    true
                }
            }
        }
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemEpisodeBinding> {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return BindingViewHolder<ItemEpisodeBinding>(
            ItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemId(position: Int): Long {
        // Other types, and any position outside the list, use the position as the id.
        if (itemType != 4 || position < 0 || position >= items.size) {
            return position.toLong()
        }
        return items.get(position).id.toLong()
    }

    override fun getEmptyMessage(): String {
        // Types 1 and 4 share the history text. Type 0 and any unknown type get the episode text.
        when (itemType) {
            2 -> {
                return context.resources.getString(R.string.str_empty_favourite)
            }

            1 -> {
                return context.resources.getString(R.string.str_empty_history)
            }

            3 -> {
                return context.resources.getString(R.string.str_empty_search)
            }

            4 -> {
                return context.resources.getString(R.string.str_empty_history)
            }

            else -> {
                return context.resources.getString(R.string.str_empty_episode)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // onLoadAction runs after the base adapter's own clearing.
        onLoadAction.invoke()
    }
}
