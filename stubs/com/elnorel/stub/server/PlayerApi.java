// Stand-in for the quiz game's server, for runs and tests; not the real server.
// Players: the player list (filter and search), rankings computed from the stored points,
// friends and favourites of the calling player, and e-mail invitations.
package com.elnorel.stub.server;

import com.elnorel.domain.entity.Course;
import com.elnorel.domain.entity.EmailInvite;
import com.elnorel.domain.entity.FriendRequest;
import com.elnorel.domain.entity.Institution;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.constants.TopicType;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PlayerApi {

    private final Store store;

    PlayerApi(Store store) {
        this.store = store;
    }

    boolean handle(Exchange ex) throws IOException {
        if (ex.is("GET", "/api/profiles")) {
            players(ex, store.auth(ex));
        } else if (ex.is("GET", "/api/ranking/game-topic/*")) {
            ranking(ex, store.auth(ex), "game");
        } else if (ex.is("GET", "/api/ranking/special-topic/*")) {
            ranking(ex, store.auth(ex), "special");
        } else if (ex.is("POST", "/api/profiles/me/friends")) {
            Store.Account me = store.auth(ex);
            FriendRequest request = ex.body(FriendRequest.class);
            me.friends.add(store.account((Long) Store.read(request, "userId")).id());
            ex.ok(null);
        } else if (ex.is("DELETE", "/api/profiles/me/friends/*")) {
            store.auth(ex).friends.remove(ex.longArg(0));
            ex.ok(null);
        } else if (ex.is("POST", "/api/profiles/me/favorites")) {
            Store.Account me = store.auth(ex);
            JsonObject json = ex.json();
            Long userId = json.has("userId") ? json.get("userId").getAsLong() : null;
            me.favorites.add(store.account(userId).id());
            ex.ok(null);
        } else if (ex.is("DELETE", "/api/profiles/me/favorites/*")) {
            store.auth(ex).favorites.remove(ex.longArg(0));
            ex.ok(null);
        } else if (ex.is("POST", "/api/invitation")) {
            Store.Account me = store.auth(ex);
            String email = (String) Store.read(ex.body(EmailInvite.class), "email");
            if (email == null || !email.contains("@")) {
                throw new Exchange.Fail(400, 2017, "Invalid e-mail");
            }
            Set<Long> inviters = store.invitations.get(email.toLowerCase());
            if (inviters == null) {
                inviters = new LinkedHashSet<>();
                store.invitations.put(email.toLowerCase(), inviters);
            }
            inviters.add(me.id());
            ex.ok(null);
        } else {
            return false;
        }
        return true;
    }

    /** Everyone but the caller, narrowed by filter (all, friends, course-members) and search. */
    private void players(Exchange ex, Store.Account me) throws IOException {
        String search = ex.query("search");
        List<Profile> result = new ArrayList<>();
        for (Store.Account account : store.accounts.values()) {
            if (account != me && passes(ex.query("filter"), ex.query("topicId"), account, me) && matches(account.profile, search)) {
                result.add(store.view(account, me));
            }
        }
        ex.ok(result);
    }

    /** Players who have points in the topic (and the caller), best first, numbered from 1. */
    private void ranking(Exchange ex, final Store.Account me, String kind) throws IOException {
        final Store.TopicEntry entry = store.topic(ex.arg(0));
        if (!entry.kind.equals(kind)) {
            throw new Exchange.Fail(404, 4041, "Topic not found");
        }
        List<Store.Account> ranked = new ArrayList<>();
        for (Store.Account account : store.accounts.values()) {
            if ((account == me || store.played(account, entry))
                    && (account == me || passes(ex.query("filter"), entry.topic.getTopicId(), account, me))) {
                ranked.add(account);
            }
        }
        Collections.sort(ranked, new Comparator<Store.Account>() {
            @Override
            public int compare(Store.Account a, Store.Account b) {
                int byScore = Integer.compare(store.topicScore(b, entry), store.topicScore(a, entry));
                return byScore != 0 ? byScore : a.id().compareTo(b.id());
            }
        });
        List<Profile> result = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Profile view = store.view(ranked.get(i), me);
            Store.put(view, "rankNum", String.valueOf(i + 1));
            // The points shown in a ranking are those of this topic.
            Store.put(view, entry.type() == TopicType.SPECIAL_TOPIC ? "qstarsOverall" : "qpointsOverall",
                    String.valueOf(store.topicScore(ranked.get(i), entry)));
            result.add(view);
        }
        ex.ok(result);
    }

    private boolean passes(String filter, String topicId, Store.Account account, Store.Account me) {
        if ("friends".equals(filter)) {
            return me.friends.contains(account.id());
        }
        if ("course-members".equals(filter)) {
            String course = null;
            if (topicId != null) {
                Store.TopicEntry entry = store.topic(topicId);
                course = entry.topic instanceof SpecialTopic ? ((SpecialTopic) entry.topic).getCourseId() : null;
            }
            return course == null ? sameInstitution(account, me) : takesCourse(account, course);
        }
        return true;
    }

    private boolean sameInstitution(Store.Account a, Store.Account b) {
        List<Institution> first = a.profile.getInstitution();
        List<Institution> second = b.profile.getInstitution();
        return first != null && second != null && !first.isEmpty() && !second.isEmpty()
                && first.get(0).getInstitutionId().equals(second.get(0).getInstitutionId());
    }

    private boolean takesCourse(Store.Account account, String course) {
        List<Institution> list = account.profile.getInstitution();
        if (list == null || list.isEmpty()) {
            return false;
        }
        Institution institution = store.institutions.get(list.get(0).getInstitutionId());
        if (institution == null || institution.getCourse() == null) {
            return false;
        }
        for (Course offered : institution.getCourse()) {
            if (course.equals(offered.getShortId())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Profile profile, String search) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        String wanted = search.trim().toLowerCase();
        for (String value : new String[]{profile.getNickname(), profile.getUsername(), profile.getFirstName(), profile.getLastName()}) {
            if (value != null && value.toLowerCase().contains(wanted)) {
                return true;
            }
        }
        return false;
    }
}
