/*
 * Binds the preferences-backed counter managers to their domain interfaces and builds intents and
 * an intent filter from action strings held as string resources. It also creates new challenge
 * entities. The action strings are exposed as named String bindings, which the named intent
 * providers take as parameters. The two background intents and the filter read their resources
 * directly instead. Every provider except the two manager bindings returns a new object per call;
 * those two pass their argument straight through.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elnorel.data.manager.GameCounterPreferencesManager;
import com.elnorel.data.manager.UnsuccessfulChallengeCounterPreferencesManager;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.manager.GameCounterManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;
import com.elnorel.presentation.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Module for providing gameplay dependencies.
 */
@Module
public class GameplayModule {

    @Provides
    public GameCounterManager provideGameCounter(GameCounterPreferencesManager gameCounterPreferencesManager) {
        return gameCounterPreferencesManager;
    }

    @Provides
    public UnsuccessfulChallengeCounterManager provideUnsuccessfulChallengeCounter(UnsuccessfulChallengeCounterPreferencesManager unsuccessfulChallengeCounterPreferencesManager) {
        return unsuccessfulChallengeCounterPreferencesManager;
    }

    @Provides
    @Named("challenge_intent_filter")
    public IntentFilter provideChallengeIntentFilter(Context context) {
        // The filter matches five actions: received, timeout, accepted, rejected and game end. The
        // two background actions are not added, so a receiver registered with this filter does not
        // match the background intents.
        IntentFilter filter = new IntentFilter();
        filter.addAction(context.getString(R.string.challenge_received_intent_action));
        filter.addAction(context.getString(R.string.challenge_timeout_intent_action));
        filter.addAction(context.getString(R.string.challenge_accepted_intent_action));
        filter.addAction(context.getString(R.string.challenge_rejected_intent_action));
        filter.addAction(context.getString(R.string.game_end_intent_action));
        // The value 69 falls between IntentFilter's SYSTEM_LOW_PRIORITY (-1000) and
        // SYSTEM_HIGH_PRIORITY (1000). For ordered broadcasts, receivers with a higher priority
        // are called first.
        filter.setPriority(69);

        return filter;
    }

    @Provides
    @Named("challenge_received_intent")
    public Intent provideChallengeReceivedIntent(@Named("challenge_received_action") String challengeReceivedAction) {
        // The action comes from the "challenge_received_action" binding. That binding reads the
        // same resource the filter adds, so this intent matches the filter.
        return new Intent(challengeReceivedAction);
    }

    @Provides
    @Named("challenge_accepted_background_intent")
    public Intent provideChallengeAcceptedBackgroundIntent(Context context) {
        // Reads the resource directly, because this module has no named action string for the
        // background actions.
        return new Intent(context.getString(R.string.challenge_accepted_background_action));
    }

    @Provides
    @Named("challenge_rejected_background_intent")
    public Intent provideChallengeRejectedBackgroundIntent(Context context) {
        // Same pattern as the accepted background intent. The resulting action is not among those
        // added to the challenge filter.
        return new Intent(context.getString(R.string.challenge_rejected_background_action));
    }

    @Provides
    @Named("challenge_timeout_intent")
    public Intent provideChallengeTimeoutIntent(@Named("challenge_timeout_action") String challengeTimeoutAction) {
        return new Intent(challengeTimeoutAction);
    }

    @Provides
    @Named("challenge_rejected_intent")
    public Intent provideChallengeRejectedIntent(@Named("challenge_rejected_action") String challengeRejectedAction) {
        return new Intent(challengeRejectedAction);
    }

    @Provides
    @Named("challenge_accepted_intent")
    public Intent provideChallengeAcceptedIntent(@Named("challenge_accepted_action") String challengeAcceptedAction) {
        return new Intent(challengeAcceptedAction);
    }

    @Provides
    @Named("game_end_intent")
    public Intent provideGameEndIntent(@Named("game_end_action") String gameEndAction) {
        return new Intent(gameEndAction);
    }

    /**
     * Each action provider re-reads its string resource on every call. The intent provider of the
     * same name wraps the resulting string in a new Intent.
     */
    @Provides @Named("game_end_action")
    public String provideGameEndAction(Context context) {
        return context.getString(R.string.game_end_intent_action);
    }

    @Provides @Named("challenge_received_action")
    public String providesChallengeReceivedAction(Context context) {
        return context.getString(R.string.challenge_received_intent_action);
    }

    @Provides @Named("challenge_timeout_action")
    public String provideChallengeTimeoutAction(Context context) {
        return context.getString(R.string.challenge_timeout_intent_action);
    }

    @Provides @Named("challenge_rejected_action")
    public String provideChallengeRejectedAction(Context context) {
        return context.getString(R.string.challenge_rejected_intent_action);
    }

    @Provides @Named("challenge_accepted_action")
    public String provideChallengeAcceptedAction(Context context) {
        return context.getString(R.string.challenge_accepted_intent_action);
    }

    /**
     * Returns a new default-constructed instance on every injection, so separate consumers never
     * share one entity object.
     */
    @Provides
    public CancelChallenge provideCancelChallenge() {
        return new CancelChallenge();
    }

    @Provides
    public Challenge provideChallenge() {
        return new Challenge();
    }

    @Provides
    public ChallengeReply provideChallengeReply() {
        return new ChallengeReply();
    }
}
