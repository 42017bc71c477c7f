/*
 * Holds the view holder for one review card, which ReviewPageAdapterAdapterDelegator creates from
 * layout_item_review and ReviewPageAdapter.bindViewHolder fills. The constructor caches each child
 * view once, so binding reads public fields instead of searching the view tree on every bind.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnorel.data.widget.ReportButton;
import com.elnorel.presentation.R;

public class ReviewPageAdapterHolders {

    /**
     * Private so the container is never instantiated.
     */
    private ReviewPageAdapterHolders() {
        //not called
    }

    @SuppressLint("ResourceType")
    public static class ItemReviewLayoutViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView question;
        public TextView answerTitle;
        public TextView answer;
        public TextView correctTitle;
        public TextView correct;
        public LinearLayout more;
        public LinearLayout moreInfo;
        public TextView textMoreInfo;
        public ImageView icon;
        public Button shareButton;
        public ReportButton reportButton;

        /**
         * Each cast must match the class of the view in the layout, or construction throws
         * ClassCastException; an id absent from the layout leaves its field null.
         */
        public ItemReviewLayoutViewHolder( View itemView ) {
            super( itemView );

            this.title = (TextView) itemView.findViewById( R.id.item_review_title );
            this.question = (TextView) itemView.findViewById( R.id.item_review_question );
            this.answerTitle = (TextView) itemView.findViewById( R.id.item_review_answer_title );
            this.answer = (TextView) itemView.findViewById( R.id.item_review_answer );
            this.correctTitle = (TextView) itemView.findViewById( R.id.item_review_correct_title );
            this.correct = (TextView) itemView.findViewById( R.id.item_review_correct );
            // Typed here as LinearLayout and TextView, but the adapter further casts more to
            // MoreInformationLinearLayout and textMoreInfo to MoreInformationTextView.
            this.more = (LinearLayout) itemView.findViewById( R.id.item_review_more );
            this.moreInfo = (LinearLayout) itemView.findViewById( R.id.item_review_more_info );
            this.textMoreInfo = (TextView) itemView.findViewById( R.id.text_review_more_info );
            this.icon = (ImageView) itemView.findViewById( R.id.item_icon );
            this.shareButton = (Button)itemView.findViewById(R.id.share_button);
            this.reportButton = (ReportButton)itemView.findViewById(R.id.btnReportQuestion);
        }
    }
}
