package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Lists the episodes of a movie that may be played now; picking one calls
 * onPicked(movie id, zero-based index).
 */
class EpisodePickerDialog(
    context: Context,
    movie: MediaItem,
    onPicked: (Int, Int) -> Unit,
) : AlertDialog(context) {
    init {
        val store = MovieStore.of(getApplication())
        val playable = (0 until movie.count).filter { store.checkAccess(EpisodeKey(movie.id, it)).allowed }
        setTitle(movie.name)
        if (playable.isEmpty()) {
            setMessage(context.getString(R.string.movie_picker_none))
        } else {
            val list = android.widget.ListView(context)
            list.adapter = android.widget.ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                playable.map { context.getString(R.string.str_index_episode).format(EpisodeNumber.of(it)) }
            )
            list.setOnItemClickListener { _, _, position, _ ->
                dismiss()
                onPicked(movie.id, playable[position])
            }
            setView(list)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
