/*
 * Builds mail-compose intents and starts them through a chooser: a support mail carrying app and
 * device details, a feedback mail, and a report about one quiz question. Each method addresses a
 * mailto URI to the given recipient and fills a string-resource template with positional values.
 * It then logs the resulting body with Timber and sets the subject and text extras before starting
 * the chooser from the passed Activity.
 */
package com.elnorel.presentation.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;

import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.manager.AndroidCodenameManager;
import com.elnorel.presentation.BuildConfig;
import com.elnorel.presentation.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EmailUtility {

    public static void sendEmail(Activity context, String to, AndroidCodenameManager androidCodenameManager) {
        Intent mailer = new Intent(Intent.ACTION_SENDTO);
        mailer.setType("text/plain");
        mailer.setData(Uri.parse("mailto:" + to));

        // Reads the default display size in pixels, which the body later shows as width by height,
        // e.g. "1080 x 1920".
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        String BODY_TAG = "<" + context.getString(R.string.describe_tag) + ">";
        String BODY_PACKAGE = context.getApplicationContext().getPackageName();
        // Text of the application's label resource; it also prefixes the subject, giving "<label>
        // - <mail_subject text>".
        String BODY_VERSION_NAME = context.getString(context.getApplicationInfo().labelRes);
        String BODY_VERSION_CODE = BuildConfig.VERSION_NAME;
        String BODY_OS_NAME = androidCodenameManager.getCodename();
        // Concatenating with an empty string turns the API level int into text, e.g. 28 becomes
        // "28".
        String BODY_OS_VERSION = "" + android.os.Build.VERSION.SDK_INT;
        String BODY_DEVICE_MANUFACTURER = Build.MANUFACTURER;
        String BODY_DEVICE_MODEL = Build.MODEL;
        String BODY_SCREEN = width + " x " + height;
        String BODY_LOCALE = context.getResources().getConfiguration().locale.toString();
        // These ten values fill the format arguments of R.string.mail_body by position, so
        // reordering them here or in the resource changes which value appears where.
        String mailBody = context.getString(R.string.mail_body, BODY_TAG,
                BODY_PACKAGE, BODY_VERSION_NAME, BODY_VERSION_CODE,
                BODY_OS_NAME, BODY_OS_VERSION, BODY_DEVICE_MANUFACTURER,
                BODY_DEVICE_MODEL, BODY_SCREEN, BODY_LOCALE);
        Timber.i(mailBody);
        mailer.putExtra(Intent.EXTRA_SUBJECT, BODY_VERSION_NAME + " - " + context.getString(R.string.mail_subject));
        mailer.putExtra(Intent.EXTRA_TEXT, mailBody);

        // The chooser lets the user pick among the apps that can handle the mailto intent.
        Intent sendIntent = Intent.createChooser(mailer, "Select application to use");
        context.startActivity(sendIntent);
    }

    public static void sendFeedback(Activity context, String to, AndroidCodenameManager androidCodenameManager) {
        Intent mailer = new Intent(Intent.ACTION_SENDTO);
        mailer.setType("text/plain");
        mailer.setData(Uri.parse("mailto:" + to));

        String mailBody = context.getString(R.string.feedback_body, context.getString(R.string.app_name));
        Timber.i(mailBody);
        mailer.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)));
        mailer.putExtra(Intent.EXTRA_TEXT, mailBody);

        Intent sendIntent = Intent.createChooser(mailer, "Select application to use");
        context.startActivity(sendIntent);
    }

    public static void sendReportQuestion(Activity context, String to, Question question, Answer answer) {
        Intent mailer = new Intent(Intent.ACTION_SENDTO);
        mailer.setType("text/plain");
        mailer.setData(Uri.parse("mailto:" + to));

        String BODY_ID = "" + question.getId();
        String BODY_QUESTION = question.getQuestion();

        List<Answer> answers = question.getAnswers();
        String BODY_CORRECT_ANSWER = "";
        List<String> wrongAnswers = new ArrayList<>();

        // Splits the answers into the correct text and the rest. If several answers are marked
        // correct the last one wins; if none is, the correct slot stays an empty string.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getCorrect()) {
                BODY_CORRECT_ANSWER = answers.get(i).getText();
            } else {
                wrongAnswers.add(answers.get(i).getText());
            }
        }

        // Needs at least three non-correct answers, or get throws IndexOutOfBoundsException; any
        // beyond the third are left out of the mail.
        String BODY_WRONG_ANSWER_1 = wrongAnswers.get(0);
        String BODY_WRONG_ANSWER_2 = wrongAnswers.get(1);
        String BODY_WRONG_ANSWER_3 = wrongAnswers.get(2);
        String BODY_TAG = "<" + context.getString(R.string.report_question_tell_feedback) + ">";

        // The seven values fill R.string.report_question_body by position, with the feedback tag
        // last.
        String mailBody = context.getString(R.string.report_question_body,
                BODY_ID, BODY_QUESTION,
                BODY_CORRECT_ANSWER, BODY_WRONG_ANSWER_1,
                BODY_WRONG_ANSWER_2, BODY_WRONG_ANSWER_3, BODY_TAG);
        Timber.i(mailBody);
        mailer.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_question_subject, context.getString(R.string.app_name)));
        mailer.putExtra(Intent.EXTRA_TEXT, mailBody);

        Intent sendIntent = Intent.createChooser(mailer, "Select application to use");
        context.startActivity(sendIntent);
    }
}
