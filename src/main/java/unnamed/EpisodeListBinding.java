/*
 * Holds typed references to the views of the episode list layout: a root frame, a delete bar with
 * two texts, a loading view, the episode list, and a refresh layout with its header. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by id and
 * fails at once if any is absent, so a constructed binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvenix.movie.ui.view.LoadingLinearLayout;
import com.dalvenix.movie.ui.view.TuTuHead;

/**
 * Immutable: every field is set once in the constructor from views that bind has already found.
 */
public final class EpisodeListBinding implements RootBinding {
    public final FrameLayout rootView;

    public final LinearLayout deleteLayout;

    public final LoadingLinearLayout loadingView;

    public final RecyclerView episodeList;

    public final TuTuHead refreshHeader;

    public final SmartRefreshLayout refreshLayout;

    public final TextView allButton;

    public final TextView deleteButton;

    public EpisodeListBinding(FrameLayout rootView, LinearLayout deleteLayout,
        LoadingLinearLayout loadingView, RecyclerView episodeList,
        TuTuHead refreshHeader, SmartRefreshLayout refreshLayout, TextView allButton,
        TextView deleteButton) {
        this.rootView = rootView;
        this.deleteLayout = deleteLayout;
        this.loadingView = loadingView;
        this.episodeList = episodeList;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.allButton = allButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EpisodeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching so bind always receives the inflated layout's own root.
        // Attaching is done separately below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.fragment_content_episode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the layout's FrameLayout root, since the cast at the end would
     * otherwise fail.
     */
    public static EpisodeListBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching. Breaking out of this labelled block
        // therefore leaves id naming the first child that was not found, and the later lookups are
        // skipped.
        missingId: {
            id = ViewIds.delete_layout;
            LinearLayout deleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = ViewIds.loading;
            LoadingLinearLayout loadingView = (LoadingLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.recyclerview_episode;
            RecyclerView episodeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (episodeList == null) {
                break missingId;
            }

            id = ViewIds.refresh_header;
            TuTuHead refreshHeader = (TuTuHead) ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.text_all;
            TextView allButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allButton == null) {
                break missingId;
            }

            id = ViewIds.text_delete;
            TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            return new EpisodeListBinding((FrameLayout) rootView, deleteLayout, loadingView, episodeList,
                    refreshHeader, refreshLayout, allButton, deleteButton);
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
