/*
 * Feeds a RecyclerView with topic rows and blank filler rows on top of the annotated-adapter
 * library. In that library, TopicAdapterAdapterDelegator creates the holders and calls back into
 * the two bindViewHolder overloads. Two lists are kept: topics as last supplied, and
 * filteredTopics, the working copy that every count, view-type and bind call reads and that the
 * add, remove and move helpers change in step with RecyclerView notifications. Topic rows load
 * their icon through Glide with a bounded retry. A tap on a row opens a web screen for information
 * topics, or swaps in a TopicFragment for other topics.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.DashboardTopicLinearLayout;
import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.constants.TopicType;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.WebActivity;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.ui.fragment.TopicFragment;
import com.elnorel.presentation.util.GlideCacheUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends SupportAnnotatedAdapter implements TopicAdapterBinder {
    /**
     * Last list handed in by the constructor or by notifyDataUpdated. Display code reads
     * filteredTopics instead.
     */
    List<Topic> topics = new ArrayList<>();
    final Context context;
    final ThemeWrapper themeWrapper;
    /**
     * View type value 0. The delegator compares the incoming viewType against this field to pick
     * the item_topic layout.
     */
    @ViewType(
            layout = R.layout.item_topic,
            views = {
                    @ViewField(id = R.id.topic_image, name = "topicImageView", type = RoundedImageView.class),
                    @ViewField(id = R.id.topic_title, name = "topicTitleTextView", type = TextView.class),
                    @ViewField(id = R.id.item_parent, name = "parent", type = DashboardTopicLinearLayout.class)
            }
    )
    public final int topic = 0;

    /**
     * View type value 1, returned for FillerTopic entries and mapped to the item_topic_filler
     * layout.
     */
    @ViewType(
            layout = R.layout.item_topic_filler
    )
    public final int fillerTopic = 1;

    /**
     * Rows currently shown. Positions passed to the binders and to the notify calls index into
     * this list.
     */
    List<Topic> filteredTopics;
    Theme theme;
    ThemeRepository themeRepository;
    private final Navigator navigator;

    /**
     * The context's application context must be a QBApplication, or the cast throws. The same
     * context must also be a MainGameActivity for topic taps to work.
     */
    public TopicAdapter(Context context, List<Topic> topics, ThemeWrapper themeWrapper, Navigator navigator) {
        super(context);
        this.context = context;
        this.topics = topics;
        this.themeWrapper = themeWrapper;
        this.navigator = navigator;
        themeRepository = ((QBApplication) this.context.getApplicationContext()).getThemeRepository();
        // toBlocking().first() blocks the calling thread until the repository emits a theme. It
        // throws if the stream completes with no item.
        theme = themeRepository.getTheme().toBlocking().first();
        // A new list is made so that later removals and insertions on filteredTopics leave the
        // caller's list unchanged. The Topic objects themselves are shared.
        filteredTopics = new ArrayList<>(topics);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredTopics == null ? 0 : filteredTopics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from filteredTopics. A position past the end of filteredTopics
        // falls back to the normal topic type instead of throwing.
        try {
            if (filteredTopics.get(position) instanceof TopicAdapter.FillerTopic) {
                return fillerTopic;
            }
            return topic;
        } catch (IndexOutOfBoundsException ex) {
            return topic;
        }

    }

    /**
     * The row leaves filteredTopics before notifyItemRemoved, so the count RecyclerView reads
     * afterwards already excludes it. A position out of range throws IndexOutOfBoundsException
     * here, unlike addItem and moveItem.
     */
    public Topic removeItem(int position) {
        final Topic model = filteredTopics.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * filteredTopics already equals topics when animateTo runs. The passes then only affect topics
     * whose id is null. For [A, N, B] with N's id null, removal gives [A, B], addition puts N back
     * at index 1, and no move is needed.
     */
    public void notifyDataUpdated(List<Topic> topics) {
        this.topics = topics;
        filteredTopics = new ArrayList<>(topics);
        notifyDataSetChanged();
        animateTo(topics);
    }

    /**
     * Valid positions run from 0 to the current size. Any other position leaves the list unchanged
     * and sends no notification.
     */
    public void addItem(int position, Topic model) {
        try {
            filteredTopics.add(position, model);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException ex) {
        }
    }

    /**
     * The model is removed first and then inserted at toPosition in the shortened list, which
     * matches notifyItemMoved. For example, [A, B, C] with a move from 0 to 2 becomes [B, C, A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        try {
            final Topic model = filteredTopics.remove(fromPosition);
            filteredTopics.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        } catch (IndexOutOfBoundsException ex) {
        }

    }

    /**
     * Removals run first, so additions insert into a list holding only surviving models. Moves run
     * last to fix the order against models.
     */
    public void animateTo(List<Topic> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * The loop walks backwards, so removing index i never shifts an index that has not been
     * visited yet. contains relies on Topic.equals.
     */
    private void applyAndAnimateRemovals(List<Topic> newModels) {
        for (int i = filteredTopics.size() - 1; i >= 0; i--) {
            final Topic model = filteredTopics.get(i);
            if (!newModels.contains(model) || model.getTopicId() == null) {
                removeItem(i);
            }
        }
    }

    /**
     * Each missing model is inserted at its index in newModels. Walking forwards means the earlier
     * positions are already filled when a later insert happens.
     */
    private void applyAndAnimateAdditions(List<Topic> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Topic model = newModels.get(i);
            if (!filteredTopics.contains(model) || model.getTopicId() == null) {
                addItem(i, model);
            }
        }
    }

    /**
     * indexOf returns -1 for a model not in filteredTopics, and that model is skipped. Walking
     * from the end settles the last positions first.
     */
    private void applyAndAnimateMovedItems(List<Topic> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Topic model = newModels.get(toPosition);
            final int fromPosition = filteredTopics.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Each load keeps its own attempt count, so rows do not affect each other's retries.
     */
    private void loadTopicImage(final TopicAdapterHolders.TopicViewHolder vh, final String url) {
        loadTopicImage(vh, url, 0);
    }

    /**
     * A failed request calls this method again with attempt + 1, so a URL that keeps failing makes
     * requests with attempt 0 to 3. The call with attempt 4 then takes the else branch.
     */
    private void loadTopicImage(final TopicAdapterHolders.TopicViewHolder vh, final String url, final int attempt) {
        if(url != null && !url.isEmpty()) {
            // Allows loads while attempt is 0, 1, 2 and 3, which is four attempts. After that the
            // default icon is shown.
            if(attempt <= 3) {
                // The URL is wrapped so that Glide loads the GlideCacheUrlUtil object as its
                // model. The listener is typed on that model class.
                final GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(url);
                Glide.with(context)
                        .load(glideCacheUrlUtil)
                        .listener(new RequestListener<GlideCacheUrlUtil, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, GlideCacheUrlUtil model, Target<GlideDrawable> target, boolean isFirstResource) {
                                loadTopicImage(vh, url, attempt + 1);
                                // Returning false lets Glide still show the error drawable while
                                // the retry request is started.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, GlideCacheUrlUtil model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // false lets Glide put the loaded drawable into the view with the
                                // cross-fade.
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .error(R.drawable.icn_topic_default)
                        .into(vh.topicImageView);
            } else {
                // Reached when all four attempts for the URL have failed.
                Glide.with(context)
                        .load(R.drawable.icn_topic_default)
                        .into(vh.topicImageView);
            }
        } else {
            // A null or empty URL makes no network request and shows the default icon at once.
            Glide.with(context)
                    .load(R.drawable.icn_topic_default)
                    .into(vh.topicImageView);
        }
    }

    @Override
    public void bindViewHolder(final TopicAdapterHolders.TopicViewHolder vh, int position) {
        // The topic is captured at bind time. Holders are recycled, so each bind replaces the
        // click listener with one for the row's current topic.
        final Topic topic = filteredTopics.get(position);
        loadTopicImage(vh, topic.getIconUrl());
        vh.topicTitleTextView.setText(topic.getName());

        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Information topics open WebActivity, with their content URL under "url_info" and
                // their name under "activity_title".
                if (topic instanceof InformationTopic) {
                    Bundle b = new Bundle();
                    b.putString("url_info", topic.getContentUrl());
                    b.putString("activity_title", topic.getName());
                    navigator.goToActivity(WebActivity.class, context, b);
                } else {
                    TopicFragment topicFragment = new TopicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("topic", topic);
                    // An InformationTopic never reaches this check, because the outer branch
                    // handles it first. Any other non-special topic is sent as GAME_TOPIC.
                    if(topic instanceof SpecialTopic) {
                        bundle.putSerializable("topic_type", TopicType.SPECIAL_TOPIC);
                    } else {
                        bundle.putSerializable("topic_type", TopicType.GAME_TOPIC);
                    }
                    topicFragment.setArguments(bundle);

                    // The cast requires the adapter's context to be a MainGameActivity, or a tap
                    // throws ClassCastException.
                    navigator.replaceFragment((MainGameActivity) context, topicFragment);
                }
            }
        });
        // The theme is applied on every bind, so a recycled holder picks up the current theme
        // styling.
        themeWrapper.apply(vh.parent);
    }

    /**
     * Filler rows show only their layout and have no data or listener to set.
     */
    @Override
    public void bindViewHolder(TopicAdapterHolders.FillerTopicViewHolder vh, int position) {
        //Do nothing
    }

    /**
     * Marker subtype: getItemViewType checks for it with instanceof to choose the filler layout.
     */
    public static class FillerTopic extends Topic {

    }
}
