// Stand-in for the quiz game's server, for runs and tests; not the real server.
// Games: a challenge makes a quiz from the topic's questions; against a virtual player it starts
// at once and the virtual player answers too; otherwise the opponent replies (accept/decline) or
// the challenger cancels, or it is left unanswered longer than MODULE_GAMEPLAY_INVITATION_TIMEOUT
// seconds (either way the opponent is told the challenge timed out). Answers are scored, and
// the game is FINISHED once both have answered.
package com.elnorel.stub.server;

import com.elnorel.domain.entity.ActiveGameQuestions;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.GCMPayload;
import com.elnorel.domain.entity.PlayerAnswers;
import com.elnorel.domain.entity.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class GameApi {

    private final Store store;

    GameApi(Store store) {
        this.store = store;
    }

    boolean handle(Exchange ex) throws IOException {
        expireChallenges();
        if (ex.is("POST", "/api/quiz/challenge")) {
            challenge(ex, store.auth(ex));
        } else if (ex.is("POST", "/api/quiz/reply")) {
            Store.Account me = store.auth(ex);
            ChallengeReply reply = ex.body(ChallengeReply.class);
            Store.Game game = game(reply.getChallengeId(), me);
            if (game.opponent != me || !game.status.equals("pending")) {
                throw new Exchange.Fail(409, 4090, "The challenge is not open");
            }
            boolean accepted = reply.getAccept() != null && reply.getAccept() == 1;
            game.status = accepted ? "active" : "declined";
            store.push(game.challenger, accepted ? GCMPayload.Type.REPLY_ACCEPT : GCMPayload.Type.REPLY_REJECT, store.quiz(game));
            ex.ok(store.quiz(game));
        } else if (ex.is("POST", "/api/quiz/challenge/cancel")) {
            Store.Account me = store.auth(ex);
            Store.Game game = game((Long) Store.read(ex.body(CancelChallenge.class), "challengeId"), me);
            if (game.status.equals("pending")) {
                game.status = "cancelled";
                store.push(game.opponent, GCMPayload.Type.CHALLENGE_TIMEOUT, store.quiz(game));
            }
            ex.ok(null);
        } else if (ex.is("GET", "/api/quiz/active/status")) {
            Store.Account me = store.auth(ex);
            ex.ok(store.activeGame(active(me), me));
        } else if (ex.is("GET", "/api/quiz/active/questions")) {
            ActiveGameQuestions questions = new ActiveGameQuestions();
            questions.getQuestions().addAll(active(store.auth(ex)).questions);
            ex.ok(questions);
        } else if (ex.is("POST", "/api/quiz/answer")) {
            answer(ex, store.auth(ex));
        } else if (ex.is("GET", "/api/quiz/games/*/status")) {
            Store.Account me = store.auth(ex);
            ex.ok(store.activeGame(game(ex.longArg(0), me), me));
        } else {
            return false;
        }
        return true;
    }

    private void challenge(Exchange ex, Store.Account me) throws IOException {
        Challenge challenge = ex.body(Challenge.class);
        Store.Account opponent = store.account((Long) Store.read(challenge, "opponentId"));
        if (opponent == me) {
            throw new Exchange.Fail(400, 2017, "A player cannot challenge himself");
        }
        Store.TopicEntry topic = store.topic((String) Store.read(challenge, "topicId"));
        String type = (String) Store.read(challenge, "topicType");
        if (!topic.kind.equals(type == null ? "game" : type)) {
            throw new Exchange.Fail(400, 2017, "Topic type does not match");
        }
        Store.Game game = new Store.Game();
        game.id = store.nextGameId++;
        game.created = System.currentTimeMillis();
        game.challenger = me;
        game.opponent = opponent;
        game.topic = topic;
        int count = configured("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", 5);
        for (int i = 0; i < topic.questions.size() && i < count; i++) {
            game.questions.add(topic.questions.get(i));
        }
        if (opponent.isVirtual()) {
            game.status = "active";
            game.opponentAnswers = Store.virtualAnswers(game, opponent.accuracy);
        } else {
            game.status = "pending";
            store.push(opponent, GCMPayload.Type.CHALLENGE, store.quiz(game));
        }
        store.games.put(game.id, game);
        ex.ok(store.quiz(game));
    }

    private void answer(Exchange ex, Store.Account me) throws IOException {
        PlayerAnswers body = ex.body(PlayerAnswers.class);
        Long gameId = (Long) Store.read(body, "gameId");
        Store.Game game = gameId == null ? active(me) : game(gameId, me);
        if (!game.status.equals("active")) {
            throw new Exchange.Fail(409, 4091, "The game is not active");
        }
        if (game.answersOf(me) != null) {
            throw new Exchange.Fail(409, 4092, "Answers were already sent");
        }
        List<String> answers = new ArrayList<>(body.getAnswers());
        while (answers.size() < game.questions.size()) {
            answers.add(null);
        }
        if (me == game.challenger) {
            game.challengerAnswers = answers;
        } else {
            game.opponentAnswers = answers;
        }
        if (game.challengerAnswers != null && game.opponentAnswers != null) {
            game.status = "finished";
            store.push(game.challenger, GCMPayload.Type.GAME_END, store.quiz(game));
            store.push(game.opponent, GCMPayload.Type.GAME_END, store.quiz(game));
        }
        ex.ok(null);
    }

    private Store.Game game(Long id, Store.Account me) {
        Store.Game game = id == null ? null : store.games.get(id);
        if (game == null || (game.challenger != me && game.opponent != me)) {
            throw new Exchange.Fail(404, 4044, "Game not found");
        }
        return game;
    }

    /** The newest game of the player that is running or waiting and that he has not answered. */
    private Store.Game active(Store.Account me) {
        Store.Game found = null;
        for (Store.Game game : store.games.values()) {
            if ((game.challenger == me || game.opponent == me) && game.answersOf(me) == null
                    && (game.status.equals("active") || game.status.equals("pending"))) {
                found = game;
            }
        }
        if (found == null) {
            throw new Exchange.Fail(404, 4045, "No active game");
        }
        return found;
    }

    /**
     * Ends the challenges left unanswered past the invitation timeout, as the challenger's lobby
     * gives up on them: checked at every request this handler sees (game and content requests).
     */
    private void expireChallenges() {
        long timeout = configured("MODULE_GAMEPLAY_INVITATION_TIMEOUT", 30) * 1000L;
        for (Store.Game game : store.games.values()) {
            if (game.status.equals("pending") && System.currentTimeMillis() - game.created >= timeout) {
                game.status = "cancelled";
                store.push(game.opponent, GCMPayload.Type.CHALLENGE_TIMEOUT, store.quiz(game));
            }
        }
    }

    private int configured(String key, int fallback) {
        for (Configuration configuration : store.configuration) {
            if (configuration.getKey().equals(key)) {
                try {
                    return Integer.parseInt(configuration.getValue());
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }
}
