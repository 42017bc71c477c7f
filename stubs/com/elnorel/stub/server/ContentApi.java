// Stand-in for the quiz game's server, for runs and tests; not the real server.
// Content: configuration, themes, user groups, the four topic lists, institutions and
// achievements (computed from the points a player has made).
package com.elnorel.stub.server;

import com.elnorel.domain.entity.Achievement;
import com.elnorel.domain.entity.Institution;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.domain.entity.constants.TopicType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ContentApi {

    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    boolean handle(Exchange ex) throws IOException {
        if (ex.is("GET", "/api/configuration")) {
            ex.ok(store.configuration);
        } else if (ex.is("GET", "/api/theme/all")) {
            ex.send(200, new ArrayList<>(store.themes.values()));
        } else if (ex.is("GET", "/api/theme")) {
            ex.ok(theme(ex.query("id"), ex.query("name")));
        } else if (ex.is("GET", "/api/user-groups")) {
            List<UserGroup> groups = new ArrayList<>();
            for (Store.Group group : store.groups) {
                groups.add(group.group);
            }
            ex.ok(groups);
        } else if (ex.is("GET", "/api/topics/game")) {
            store.auth(ex);
            ex.ok(topics(ex, "game"));
        } else if (ex.is("GET", "/api/topics/special")) {
            store.auth(ex);
            ex.ok(topics(ex, "special"));
        } else if (ex.is("GET", "/api/information-topic/game")) {
            store.auth(ex);
            ex.ok(topics(ex, "game-info"));
        } else if (ex.is("GET", "/api/information-topic/special")) {
            store.auth(ex);
            ex.ok(topics(ex, "special-info"));
        } else if (ex.is("GET", "/api/topics/game/*")) {
            store.auth(ex);
            ex.ok(topic(ex.arg(0), "game"));
        } else if (ex.is("GET", "/api/topics/special/*")) {
            store.auth(ex);
            ex.ok(Collections.singletonList(topic(ex.arg(0), "special")));
        } else if (ex.is("GET", "/api/institution/*")) {
            store.auth(ex);
            Institution institution = store.institutions.get(ex.longArg(0));
            if (institution == null) {
                throw new Exchange.Fail(404, 4042, "Institution not found");
            }
            ex.ok(institution);
        } else if (ex.is("GET", "/api/achievement")) {
            store.auth(ex);
            List<Achievement> all = new ArrayList<>();
            for (Store.Level level : store.levels) {
                all.add(level.achievement);
            }
            ex.ok(all);
        } else if (ex.is("GET", "/api/achievement/accomplished")) {
            ex.ok(achievements(store.auth(ex), true));
        } else if (ex.is("GET", "/api/achievement/next")) {
            ex.ok(achievements(store.auth(ex), false));
        } else {
            return false;
        }
        return true;
    }

    private Theme theme(String id, String name) {
        for (Theme theme : store.themes.values()) {
            if ((id != null && id.equals(String.valueOf(theme.getId()))) || (name != null && name.equalsIgnoreCase(theme.getName()))) {
                return theme;
            }
        }
        throw new Exchange.Fail(404, 4043, "Theme not found");
    }

    private List<Topic> topics(Exchange ex, String kind) {
        return store.topics(kind, ex.query("locale"), ex.query("theme"), "1".equals(ex.query("showHiddenTopics")));
    }

    private Topic topic(String topicId, String kind) {
        Store.TopicEntry entry = store.topic(topicId);
        if (!entry.kind.equals(kind)) {
            throw new Exchange.Fail(404, 4041, "Topic not found");
        }
        return entry.topic;
    }

    /**
     * Per metric (QPoints from game topics, QStars from special topics): the levels reached, or
     * the next level with current points and the difference still missing.
     */
    private List<Achievement> achievements(Store.Account me, boolean accomplished) {
        List<Achievement> result = new ArrayList<>();
        List<String> nextFound = new ArrayList<>();
        for (Store.Level level : store.levels) {
            String metrics = level.achievement.getMetrics();
            int points = store.total(me, metrics.equalsIgnoreCase("QStars") ? TopicType.SPECIAL_TOPIC : TopicType.GAME_TOPIC);
            if (accomplished && points >= level.threshold) {
                result.add(level.achievement);
            } else if (!accomplished && points < level.threshold && !nextFound.contains(metrics)) {
                nextFound.add(metrics);
                Achievement next = Store.copy(level.achievement);
                Store.put(next, "current", String.valueOf(points));
                Store.put(next, "difference", String.valueOf(level.threshold - points));
                result.add(next);
            }
        }
        return result;
    }
}
