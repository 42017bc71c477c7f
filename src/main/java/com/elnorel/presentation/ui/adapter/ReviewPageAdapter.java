/*
 * Binds one review card per answered question, pairing mListQuestions and mListAnswer by the same
 * index to show the question and the chosen answer, plus the correct answer when the choice was
 * wrong. The annotated adapter library routes view creation and binding through
 * ReviewPageAdapterAdapterDelegator, which inflates the single layout and calls bindViewHolder
 * here. bindViewHolder hides the "more information" panel, lets private helpers style the card
 * through ThemeWrapper and fill extra info for special questions, and wires a Facebook Open Graph
 * share button and a report-by-email button. The Context passed in must be a ReviewPageActivity,
 * because it is cast to Activity for the share dialog and to ReviewPageActivity when reporting.
 */
package com.elnorel.presentation.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareDialog;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.MoreInformationButton;
import com.elnorel.data.widget.MoreInformationLinearLayout;
import com.elnorel.data.widget.MoreInformationTextView;
import com.elnorel.data.widget.ReportButton;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.ReviewPageActivity;
import com.elnorel.presentation.ui.activity.WebActivity;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.util.EmailUtility;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressWarnings("unused")
public class ReviewPageAdapter extends SupportAnnotatedAdapter implements ReviewPageAdapterBinder {

    /**
     * Colors resolved once in the constructor: black for added info text and strawberry for a
     * wrong chosen answer.
     */
    private final int mColorBlack90;
    private final int mColorStrawberry;
    private final ThemeWrapper themeWrapper;
    /**
     * The annotation declares the only view type, giving the layout and the child views that
     * ReviewPageAdapterHolders.ItemReviewLayoutViewHolder exposes; this field's value 0 is the
     * type id that getItemViewType returns and that the delegator switches on.
     */
    @ViewType( layout = R.layout.layout_item_review, views = {
            @ViewField( id = R.id.item_review_title, name = "title", type = TextView.class ),
            @ViewField( id = R.id.item_review_question, name = "question", type = TextView.class ),
            @ViewField( id = R.id.item_review_answer_title, name = "answerTitle", type = TextView.class ),
            @ViewField( id = R.id.item_review_answer, name = "answer", type = TextView.class ),
            @ViewField( id = R.id.item_review_correct_title, name = "correctTitle", type = TextView.class ),
            @ViewField( id = R.id.item_review_correct, name = "correct", type = TextView.class ),
            @ViewField( id = R.id.item_review_more, name = "more", type = LinearLayout.class ),
            @ViewField( id = R.id.item_review_more_info, name = "moreInfo", type = LinearLayout.class ),
            @ViewField( id = R.id.text_review_more_info, name = "textMoreInfo", type = TextView.class ),
            @ViewField( id = R.id.item_icon, name = "icon", type = ImageView.class ),
            @ViewField(id = R.id.share_button, name = "shareButton", type = Button.class),
            @ViewField(id = R.id.btnReportQuestion, name = "reportButton", type = ReportButton.class)} )
    public final int itemReviewLayout = 0;

    /**
     * Parallel lists indexed by position: the answer at index i belongs to the question at index
     * i, so mListAnswer needs at least as many entries as mListQuestions.
     */
    ArrayList<Question> mListQuestions;
    ArrayList<Answer> mListAnswer;
    private Resources resources;
    private Context mContext;
    Navigator navigator;
    /**
     * Open Graph values shared by every card's share action; objectShareImageURL is the fallback
     * image when a question has no picture.
     */
    String objectShareDesc;
    String objectShareURL;
    String objectShareImageURL;
    /**
     * Both flags must be true before the share button is shown and given a listener.
     */
    boolean isSocialMediaEnabled;
    boolean isShareFbEnabled;

    /**
     * Recipient address handed to EmailUtility when a question is reported.
     */
    String mailToReportQuestion;

    ShareDialog shareDialog;
    ThemeRepository themeRepository;

    public ReviewPageAdapter( Context c, ArrayList<Question> aListQuestions,
            ArrayList<Answer> aListAnswers, Navigator nav, ThemeRepository themeRepository,
            ThemeWrapper themeWrapper, String objectShareDesc, String objectShareURL,
            String objectShareImageURL, boolean isSocialMediaEnabled, boolean isShareFbEnabled,
            String mailToReportQuestion
    ) {
        super( c );
        this.resources = c.getResources();
        this.mContext = c;
        this.navigator = nav;
        this.mListQuestions = aListQuestions;
        this.mListAnswer = aListAnswers;
        this.themeRepository = themeRepository;
        // Because of this cast, the adapter can only be built with an Activity context; any other
        // Context fails at once with ClassCastException.
        shareDialog = new ShareDialog( (Activity) c );
        this.mColorBlack90 = resources.getColor( R.color.black );
        this.mColorStrawberry = resources.getColor( R.color.strawberry );
        this.objectShareDesc = objectShareDesc;
        this.objectShareURL = objectShareURL;
        this.objectShareImageURL = objectShareImageURL;
        this.themeWrapper = themeWrapper;
        this.isSocialMediaEnabled = isSocialMediaEnabled;
        this.isShareFbEnabled = isShareFbEnabled;
        this.mailToReportQuestion = mailToReportQuestion;
    }

    @Override
    public int getItemViewType( int position ) {
        // Every row uses the same type, matching the single case in the delegator's switch.
        return itemReviewLayout;
    }

    @Override
    public int getItemCount() {
        // Only the question list sets the count; if the answer list is shorter, binding a position
        // it lacks throws IndexOutOfBoundsException.
        return mListQuestions.size();
    }

    @Override
    public void bindViewHolder( ReviewPageAdapterHolders.ItemReviewLayoutViewHolder itemReviewLayoutViewHolder, final int position ) {
        // The number shown is one-based: position 0 shows the review_question_num string followed
        // by 1.
        itemReviewLayoutViewHolder.title.setText(resources.getString(R.string.review_question_num)+ ( position + 1 ));
        itemReviewLayoutViewHolder.question.setText( mListQuestions.get( position ).getQuestion() );
        itemReviewLayoutViewHolder.answer.setText( mListAnswer.get( position ).getText() );
        itemReviewLayoutViewHolder.correct.setText( mListQuestions.get( position ).getCorrectAnswer().getText() );
        // Styling runs before setCorrect, so for a wrong answer the strawberry color is set after
        // the theme calls and is not replaced by them.
        this.setViewLayout( itemReviewLayoutViewHolder,
                mListQuestions.get( position ).getSpecial(), position );
        this.setCorrect( itemReviewLayoutViewHolder, mListAnswer.get( position ).getCorrect() );
        // Holders are recycled, so both panels are hidden first; setAdditionalInformation shows
        // them again only for a special question that has a comment or a complete link.
        itemReviewLayoutViewHolder.more.setVisibility( View.GONE );
        itemReviewLayoutViewHolder.moreInfo.setVisibility( View.GONE );
        this.setAdditionalInformation( itemReviewLayoutViewHolder, mListQuestions.get( position ),
                mListQuestions.get( position ).getSpecial() );
        //if the entity has social media enabled, we can start setting up the share button.
        if(isSocialMediaEnabled) {
            // Visibility and the click listener are set only when both flags are true.
            if(isShareFbEnabled) {
                itemReviewLayoutViewHolder.shareButton.setVisibility(View.VISIBLE);
                // itemView is cast to CardView, so the layout's root view must be a CardView.
                setFacebookShareFunctionality(itemReviewLayoutViewHolder.shareButton,
                        (CardView) itemReviewLayoutViewHolder.itemView,
                        mListQuestions.get(position));
            }
        }
        themeWrapper.apply(itemReviewLayoutViewHolder.reportButton);
        // A new listener replaces the previous one on each bind and captures this bind's position,
        // which selects the question and answer to report.
        itemReviewLayoutViewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constructMailReport(mListQuestions.get(position),mListAnswer.get(position));
            }
        });
    }

    /**
     * Passes the question, the given answer and the configured address to EmailUtility; the stored
     * context must be a ReviewPageActivity or the cast throws.
     */
    private void constructMailReport(Question q,Answer a)
    {
        EmailUtility.sendReportQuestion((ReviewPageActivity)mContext, mailToReportQuestion, q, a);
    }

    /**
     * Themes the card, question and correct-answer views according to whether the question is
     * special, and themes the more-info container and its label without that flag.
     */
    private void setViewLayout( ReviewPageAdapterHolders.ItemReviewLayoutViewHolder itemReviewLayoutViewHolder,
            boolean isSpecial, int position ) {
        themeWrapper.apply((CardView) itemReviewLayoutViewHolder.itemView,
                isSpecial);
        themeWrapper.apply(itemReviewLayoutViewHolder.question,
                isSpecial);
        // The chosen answer is themed only when it is correct; for a wrong one, setCorrect colors
        // it strawberry instead.
        if (mListAnswer.get(position).getCorrect()) {
            themeWrapper.apply(itemReviewLayoutViewHolder.answer,
                    isSpecial);
        }
        themeWrapper.apply(itemReviewLayoutViewHolder.correct,
                isSpecial);
        // These casts require the layout views to be a MoreInformationLinearLayout and a
        // MoreInformationTextView, although the holder types them as LinearLayout and TextView.
        themeWrapper.apply((MoreInformationLinearLayout) itemReviewLayoutViewHolder.more);
        themeWrapper.apply((MoreInformationTextView) itemReviewLayoutViewHolder.textMoreInfo);
    }

    /**
     * For a correct answer, hides the correct-answer title and text and uses the plain review
     * icon; for a wrong one, shows them with the red cross icon and colors the chosen answer
     * strawberry.
     */
    private void setCorrect( ReviewPageAdapterHolders.ItemReviewLayoutViewHolder itemReviewLayoutViewHolder,
            boolean isCorrect ) {
        itemReviewLayoutViewHolder.correctTitle.setVisibility( isCorrect ? View.GONE : View.VISIBLE );
        itemReviewLayoutViewHolder.correct.setVisibility( isCorrect ? View.GONE : View.VISIBLE );
        if( !isCorrect ) {
            itemReviewLayoutViewHolder.icon.setBackgroundResource( R.drawable.icn_x_review_red );
            itemReviewLayoutViewHolder.answer.setTextColor( mColorStrawberry );
        } else {
            itemReviewLayoutViewHolder.icon.setBackgroundResource( R.drawable.review_icon );
        }
    }

    private void setAdditionalInformation( ReviewPageAdapterHolders.ItemReviewLayoutViewHolder itemReviewLayoutViewHolder, Question question,
            boolean isSpecial ) {
        // Non-special questions never show extra information; their panels stay hidden after the
        // reset in bindViewHolder.
        if( !isSpecial ) {
            return;
        }
        // Clears views added during an earlier bind of this recycled holder, so comments and
        // buttons do not pile up.
        itemReviewLayoutViewHolder.moreInfo.removeAllViews();
        // Comment and link are checked separately: a question with both gets a text followed by a
        // button, one with only one of them gets just that, and one with neither leaves the panel
        // hidden.
        if( question.getInfoComment() != null ) {
            itemReviewLayoutViewHolder.more.setVisibility( View.VISIBLE );
            itemReviewLayoutViewHolder.moreInfo.setVisibility( View.VISIBLE );
            addText( itemReviewLayoutViewHolder.moreInfo, question.getInfoComment(), isSpecial );
        }

        // A link is offered only when both its URL and its title are present.
        if( question.getInfoLink() != null && question.getInfoLinkTitle() != null ) {
            itemReviewLayoutViewHolder.more.setVisibility( View.VISIBLE );
            itemReviewLayoutViewHolder.moreInfo.setVisibility( View.VISIBLE );
            addButton( itemReviewLayoutViewHolder.moreInfo, question.getInfoLinkTitle(),
                    question.getInfoLink() );
        }
    }

    /**
     * Builds a 14sp text view with a 24-pixel top margin; the black color is set first so the
     * theme call after it can override it.
     */
    private void addText( LinearLayout moreInfo, String text, boolean isSpecial ) {
        TextView textView = new TextView( mContext );
        textView.setText( text );
        textView.setTextColor( mColorBlack90 );
        textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
        themeWrapper.apply( textView, isSpecial );
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        // setMargins takes raw pixels, so this gap is not scaled by screen density.
        layoutParams.setMargins( 0, 24, 0, 0 );
        textView.setLayoutParams( layoutParams );
        moreInfo.addView( textView );
    }

    /**
     * Builds a themed button that, when tapped, opens WebActivity through the navigator with the
     * link under "url_info" and the review_questions string under "activity_title".
     */
    private void addButton( LinearLayout moreInfo, String title, final String link ) {
        MoreInformationButton btn = new MoreInformationButton( mContext );
        btn.setText( title );
        btn.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
        btn.setTextColor( resources.getColor( android.R.color.darker_gray ) );
        btn.setBackgroundDrawable(
                resources.getDrawable( R.drawable.btn_selector_review_white ) );
        themeWrapper.apply( btn );
        btn.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View view ) {
                Bundle bundle = new Bundle();
                bundle.putString( "url_info", link );
                bundle.putString( "activity_title",
                        mContext.getResources().getString( R.string.review_questions ) );
                navigator.goToActivity( WebActivity.class, mContext, bundle );
            }
        } );
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        layoutParams.setMargins( 0, 24, 0, 0 );
        btn.setLayoutParams( layoutParams );
        moreInfo.addView( btn );
    }

    /**
     * On click, builds an Open Graph object from the question text and the shared URL and
     * description, wraps it in an action and opens the share dialog.
     */
    private void setFacebookShareFunctionality(Button shareButton,final CardView view,final Question q){
        //to find the Image URL, we have to look at the question, not the answer
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the dialog cannot show Open Graph content, the click does nothing.
                if(ShareDialog.canShow(ShareOpenGraphContent.class)) {

                    // use the object share field that is the shareable entity, along with the
                    // bounds and then set the values of the entity
                    ShareOpenGraphObject.Builder builder = new ShareOpenGraphObject.Builder()
                            .putString("og:type", mContext.getResources().getString(R.string.og_object_type))
                            .putString("og:title", q.getQuestion())
                            .putString("og:url", objectShareURL)
                            .putString("og:description", objectShareDesc );

                    // A null or empty question picture falls back to the shared image URL.
                    if(q.getPictureUrl()==null||q.getPictureUrl().isEmpty()) {
                        // The regex removes everything from the first question mark onward, so
                        // "pic.png?size=large" becomes "pic.png"; the same trimmed value is logged
                        // and then used as the image.
                        Timber.i(objectShareImageURL.replaceAll("\\?.*", ""));
                        builder.putString("og:image", objectShareImageURL.replaceAll("\\?.*", ""));
                    }
                    else {
                        Timber.i(q.getPictureUrl().replaceAll("\\?.*", ""));
                        builder.putString("og:image", q.getPictureUrl().replaceAll("\\?.*", ""));
                    }
                    ShareOpenGraphObject object = builder.build();

                    // The action type and the key under which the object is stored come from
                    // string resources; the preview property name below uses the same og_type key
                    // so that the dialog previews this object.
                    ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                            .setActionType(mContext.getResources().getString(R.string.og_action_type))
                            .putObject(mContext.getResources().getString(R.string.og_type), object)
                            .build();

                    // Create the content
                    ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                            .setPreviewPropertyName(mContext.getResources().getString(R.string.og_type))
                            .setAction(action)
                            .build();
                    // The dialog is created once in the constructor and reused for every share.
                    shareDialog.show(content);


                }
            }
        });
    }

}
