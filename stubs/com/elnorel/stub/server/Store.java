// Stand-in for the quiz game's server, for runs and tests; not the real server.
// The in-memory state: the seed (seed.json, read through the app's own entity classes), the
// accounts, tokens, games and push messages, and the views the app receives.
package com.elnorel.stub.server;

import com.elnorel.domain.entity.Achievement;
import com.elnorel.domain.entity.ActiveGame;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.GCMPayload;
import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.Institution;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.domain.entity.constants.TopicType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    /** Same date format as the app's GsonConverter. */
    static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()
            .create();

    static final class Account {
        Profile profile;
        String password;
        String deviceId;
        String facebookId;
        String gcmToken;
        String locale;
        /** Share of right answers of a virtual player. */
        double accuracy;
        final Set<Long> friends = new LinkedHashSet<>();
        final Set<Long> favorites = new LinkedHashSet<>();
        /** Points from the seed, per topic id, added to the games played. */
        final Map<String, Integer> seedScores = new HashMap<>();
        byte[] picture;

        Long id() {
            return profile.getId();
        }

        boolean isVirtual() {
            return profile.getIsVirtual() == 1;
        }
    }

    static final class Group {
        UserGroup group;
        String pin;
        Long institutionId;
    }

    static final class Level {
        int threshold;
        Achievement achievement;
    }

    static final class TopicEntry {
        /** game, special, game-info or special-info. */
        String kind;
        String locale;
        /** Theme name the topic belongs to; null for every theme. */
        String theme;
        boolean hidden;
        Topic topic;
        final List<Question> questions = new ArrayList<>();

        TopicType type() {
            return kind.equals("special") ? TopicType.SPECIAL_TOPIC : TopicType.GAME_TOPIC;
        }
    }

    static final class Game {
        long id;
        Account challenger;
        Account opponent;
        TopicEntry topic;
        final List<Question> questions = new ArrayList<>();
        List<String> challengerAnswers;
        List<String> opponentAnswers;
        /** When the challenge was made, in milliseconds. */
        long created;
        /** pending, active, declined, cancelled or finished. */
        String status;

        List<String> answersOf(Account account) {
            return account == challenger ? challengerAnswers : opponentAnswers;
        }
    }

    final String base;
    final List<Configuration> configuration = new ArrayList<>();
    final Map<Integer, Theme> themes = new LinkedHashMap<>();
    final Map<Long, Institution> institutions = new LinkedHashMap<>();
    final List<Group> groups = new ArrayList<>();
    final List<Level> levels = new ArrayList<>();
    final List<TopicEntry> topics = new ArrayList<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> accessTokens = new HashMap<>();
    final Map<String, Account> refreshTokens = new HashMap<>();
    final Map<String, Account> resetTokens = new HashMap<>();
    final Map<Long, Game> games = new LinkedHashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    /** Invited e-mail address to the ids of the players who invited it. */
    final Map<String, Set<Long>> invitations = new HashMap<>();
    long nextAccountId = 1;
    long nextGameId = 1;
    int pictureVersion;

    Store(String base) throws IOException {
        this.base = base;
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json is not on the class path");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        in.close();
        String text = new String(bytes.toByteArray(), Exchange.UTF8).replace("{base}", base);
        load(new JsonParser().parse(text).getAsJsonObject());
    }

    private void load(JsonObject seed) {
        for (JsonElement item : seed.getAsJsonArray("configuration")) {
            configuration.add(entity(item, Configuration.class));
        }
        for (JsonElement item : seed.getAsJsonArray("themes")) {
            JsonObject record = item.getAsJsonObject();
            JsonObject theme = record.getAsJsonObject("theme");
            if (record.has("based_on")) {
                // A variant: the base theme's keys, with this record's keys over them.
                JsonObject merged = GSON.toJsonTree(themes.get(record.get("based_on").getAsInt())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : theme.entrySet()) {
                    merged.add(entry.getKey(), entry.getValue());
                }
                theme = merged;
            }
            Theme parsed = entity(theme, Theme.class);
            themes.put(parsed.getId(), parsed);
        }
        for (JsonElement item : seed.getAsJsonArray("institutions")) {
            Institution institution = entity(item, Institution.class);
            institutions.put(institution.getInstitutionId(), institution);
        }
        for (JsonElement item : seed.getAsJsonArray("user_groups")) {
            JsonObject record = item.getAsJsonObject();
            Group group = new Group();
            group.group = entity(record.get("group"), UserGroup.class);
            group.pin = record.has("pin") ? record.get("pin").getAsString() : null;
            group.institutionId = record.has("institution_id") ? record.get("institution_id").getAsLong() : null;
            groups.add(group);
        }
        for (JsonElement item : seed.getAsJsonArray("achievements")) {
            JsonObject record = item.getAsJsonObject();
            Level level = new Level();
            level.threshold = record.get("threshold").getAsInt();
            level.achievement = entity(record.get("achievement"), Achievement.class);
            levels.add(level);
        }
        for (JsonElement item : seed.getAsJsonArray("topics")) {
            JsonObject record = item.getAsJsonObject();
            TopicEntry entry = new TopicEntry();
            entry.kind = record.get("kind").getAsString();
            entry.locale = record.get("locale").getAsString();
            entry.theme = record.has("theme") ? record.get("theme").getAsString() : null;
            entry.hidden = record.has("hidden") && record.get("hidden").getAsBoolean();
            Class<? extends Topic> type = entry.kind.equals("special") ? SpecialTopic.class
                    : entry.kind.endsWith("info") ? InformationTopic.class : Topic.class;
            entry.topic = entity(record.get("topic"), type);
            if (record.has("questions")) {
                for (JsonElement question : record.getAsJsonArray("questions")) {
                    entry.questions.add(entity(question, Question.class));
                }
            }
            topics.add(entry);
        }
        for (JsonElement item : seed.getAsJsonArray("players")) {
            JsonObject record = item.getAsJsonObject();
            Account account = new Account();
            account.profile = entity(record.get("profile"), Profile.class);
            account.password = record.has("password") ? record.get("password").getAsString() : null;
            account.deviceId = record.has("device_id") ? record.get("device_id").getAsString() : null;
            account.accuracy = record.has("accuracy") ? record.get("accuracy").getAsDouble() : 0;
            if (record.has("friends")) {
                for (JsonElement friend : record.getAsJsonArray("friends")) {
                    account.friends.add(friend.getAsLong());
                }
            }
            if (record.has("scores")) {
                for (Map.Entry<String, JsonElement> score : record.getAsJsonObject("scores").entrySet()) {
                    account.seedScores.put(score.getKey(), score.getValue().getAsInt());
                }
            }
            joinGroup(account, account.profile.getUserGroupId());
            accounts.put(account.id(), account);
            nextAccountId = Math.max(nextAccountId, account.id() + 1);
        }
    }

    /**
     * Reads a seed object through an entity class and fails when a seed key is unknown to it, so
     * the seed cannot drift from the keys the app parses.
     */
    static <T> T entity(JsonElement json, Class<T> type) {
        T value = GSON.fromJson(json, type);
        checkKeys(json, GSON.toJsonTree(value), type.getSimpleName());
        return value;
    }

    private static void checkKeys(JsonElement seed, JsonElement parsed, String where) {
        if (seed.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonNull()) {
                    continue;
                }
                JsonElement value = parsed.getAsJsonObject().get(entry.getKey());
                if (value == null) {
                    throw new IllegalStateException("seed.json: key " + entry.getKey() + " is unknown to " + where);
                }
                checkKeys(entry.getValue(), value, where);
            }
        } else if (seed.isJsonArray()) {
            JsonArray seedArray = seed.getAsJsonArray();
            for (int i = 0; i < seedArray.size(); i++) {
                checkKeys(seedArray.get(i), parsed.getAsJsonArray().get(i), where);
            }
        }
    }

    /** Sets a field by its Java name; many entities have getters only, as the app needs. */
    static void put(Object target, String name, Object value) {
        try {
            Field field = field(target.getClass(), name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object read(Object target, String name) {
        try {
            Field field = field(target.getClass(), name);
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("no field " + name + " in " + type.getName());
    }

    static <T> T copy(T value) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) value.getClass();
        return GSON.fromJson(GSON.toJson(value), type);
    }

    /** Profile fields a client's create or patch body may not change. */
    private static final Set<String> SERVER_OWNED = new LinkedHashSet<>(java.util.Arrays.asList(
            "id", "password", "accessToken", "userGroupPin", "userGroupId", "avatarUrl", "institution",
            "onlineStatus", "isVirtual", "isFriend", "isFavorite", "qpointsOverall", "qstarsOverall", "rankNum"));

    /** Copies the non-null client fields of a Profile body onto a stored profile. */
    static void merge(Profile from, Profile into) {
        for (Field field : Profile.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || SERVER_OWNED.contains(field.getName())) {
                continue;
            }
            Object value = read(from, field.getName());
            if (value != null) {
                put(into, field.getName(), value);
            }
        }
    }

    // ---- accounts

    Account newAccount(Profile profile) {
        Account account = new Account();
        account.profile = profile;
        put(profile, "id", nextAccountId++);
        put(profile, "password", null);
        put(profile, "accessToken", null);
        put(profile, "userGroupPin", null);
        put(profile, "isVirtual", 0);
        if (profile.getAvatarUrl() == null || profile.getAvatarUrl().isEmpty()) {
            put(profile, "avatarUrl", base + "/img/avatar-" + profile.getId() + ".png");
        }
        joinGroup(account, profile.getUserGroupId());
        accounts.put(account.id(), account);
        // A registered e-mail that someone invited becomes that player's friend.
        Set<Long> inviters = profile.getEmail() == null ? null : invitations.remove(profile.getEmail().toLowerCase());
        if (inviters != null) {
            for (Long inviter : inviters) {
                if (accounts.containsKey(inviter)) {
                    accounts.get(inviter).friends.add(account.id());
                    account.friends.add(inviter);
                }
            }
        }
        return account;
    }

    Group group(Integer id) {
        for (Group group : groups) {
            if (group.group.getId().equals(id)) {
                return group;
            }
        }
        return null;
    }

    /** Checks a user group choice and its PIN; 0 or null means no group. */
    void checkGroup(Integer groupId, String pin) {
        if (groupId == null || groupId == 0) {
            return;
        }
        Group group = group(groupId);
        if (group == null || (group.pin != null && !group.pin.equals(pin))) {
            throw new Exchange.Fail(400, 2017, "Invalid user group or PIN");
        }
    }

    /** Sets the group and, from it, the profile's institution (a summary without its lists). */
    void joinGroup(Account account, Integer groupId) {
        Group group = groupId == null || groupId == 0 ? null : group(groupId);
        put(account.profile, "userGroupId", group == null ? null : groupId);
        List<Institution> list = new ArrayList<>();
        if (group != null && group.institutionId != null && institutions.containsKey(group.institutionId)) {
            Institution summary = copy(institutions.get(group.institutionId));
            put(summary, "faculty", null);
            put(summary, "course", null);
            put(summary, "administrator", null);
            list.add(summary);
        }
        put(account.profile, "institution", list);
    }

    Account byName(String name) {
        for (Account account : accounts.values()) {
            Profile p = account.profile;
            if (name != null && (name.equalsIgnoreCase(p.getUsername()) || name.equalsIgnoreCase(p.getEmail()))) {
                return account;
            }
        }
        return null;
    }

    Account account(Long id) {
        Account account = id == null ? null : accounts.get(id);
        if (account == null) {
            throw new Exchange.Fail(404, 3004, "Profile not found");
        }
        return account;
    }

    /** The player behind the request: bearer header, else access_token in the query or body. */
    Account auth(Exchange ex) {
        String token = null;
        String header = ex.header("Authorization");
        if (header != null && header.startsWith("Bearer ")) {
            token = header.substring(7).trim();
        }
        if (!accessTokens.containsKey(token)) {
            token = ex.query("access_token");
        }
        if (!accessTokens.containsKey(token)) {
            JsonObject json = ex.json();
            token = json.has("access_token") && json.get("access_token").isJsonPrimitive()
                    ? json.get("access_token").getAsString() : null;
        }
        Account account = token == null ? null : accessTokens.get(token);
        if (account == null) {
            throw new Exchange.Fail(401, 401, "Unauthorized");
        }
        return account;
    }

    String[] issueTokens(Account account) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return new String[]{access, refresh};
    }

    // ---- views sent to the app

    /** A profile as one player sees another: no secrets, plus online state, flags and totals. */
    Profile view(Account account, Account viewer) {
        Profile view = copy(account.profile);
        put(view, "password", null);
        put(view, "accessToken", null);
        put(view, "userGroupPin", null);
        put(view, "onlineStatus", account.isVirtual() || accessTokens.containsValue(account) ? "available" : "offline");
        put(view, "isFriend", viewer != null && viewer.friends.contains(account.id()) ? 1 : 0);
        put(view, "isFavorite", viewer != null && viewer.favorites.contains(account.id()) ? 1 : 0);
        put(view, "qpointsOverall", String.valueOf(total(account, TopicType.GAME_TOPIC)));
        put(view, "qstarsOverall", String.valueOf(total(account, TopicType.SPECIAL_TOPIC)));
        return view;
    }

    // ---- topics and scores

    TopicEntry topic(String topicId) {
        for (TopicEntry entry : topics) {
            if (entry.topic.getTopicId().equals(topicId)) {
                return entry;
            }
        }
        throw new Exchange.Fail(404, 4041, "Topic not found");
    }

    /** Topics of one kind for a locale (falling back to English) and a theme name. */
    List<Topic> topics(String kind, String locale, String theme, boolean showHidden) {
        List<Topic> found = topicsIn(kind, locale == null ? "en" : locale, theme, showHidden);
        return found.isEmpty() ? topicsIn(kind, "en", theme, showHidden) : found;
    }

    private List<Topic> topicsIn(String kind, String locale, String theme, boolean showHidden) {
        List<Topic> found = new ArrayList<>();
        for (TopicEntry entry : topics) {
            if (entry.kind.equals(kind) && entry.locale.equalsIgnoreCase(locale)
                    && (entry.theme == null || theme == null || theme.isEmpty() || entry.theme.equalsIgnoreCase(theme))
                    && (showHidden || !entry.hidden)) {
                found.add(entry.topic);
            }
        }
        return found;
    }

    /** Points of one answer list: regular questions for QPoints, special ones for QStars. */
    static int score(List<Question> questions, List<String> answers, boolean special) {
        int score = 0;
        for (int i = 0; answers != null && i < questions.size() && i < answers.size(); i++) {
            Question question = questions.get(i);
            Answer correct = question.getCorrectAnswer();
            if (question.getSpecial() == special && correct != null && correct.getText().equals(answers.get(i))) {
                score += question.getPoints() == null ? 0 : question.getPoints().intValue();
            }
        }
        return score;
    }

    /** A player's points in one topic: seed points plus finished games. */
    int topicScore(Account account, TopicEntry entry) {
        Integer seeded = account.seedScores.get(entry.topic.getTopicId());
        int score = seeded == null ? 0 : seeded;
        boolean special = entry.type() == TopicType.SPECIAL_TOPIC;
        for (Game game : games.values()) {
            if (game.status.equals("finished") && game.topic == entry
                    && (game.challenger == account || game.opponent == account)) {
                score += score(game.questions, game.answersOf(account), special);
            }
        }
        return score;
    }

    /**
     * QPoints (regular questions) or QStars (special questions) over all finished games, plus the
     * seed points of game or special topics.
     */
    int total(Account account, TopicType type) {
        boolean special = type == TopicType.SPECIAL_TOPIC;
        int total = 0;
        for (TopicEntry entry : topics) {
            Integer seeded = account.seedScores.get(entry.topic.getTopicId());
            if (seeded != null && entry.type() == type) {
                total += seeded;
            }
        }
        for (Game game : games.values()) {
            if (game.status.equals("finished") && (game.challenger == account || game.opponent == account)) {
                total += score(game.questions, game.answersOf(account), special);
            }
        }
        return total;
    }

    boolean played(Account account, TopicEntry entry) {
        if (account.seedScores.containsKey(entry.topic.getTopicId())) {
            return true;
        }
        for (Game game : games.values()) {
            if (game.status.equals("finished") && game.topic == entry
                    && (game.challenger == account || game.opponent == account)) {
                return true;
            }
        }
        return false;
    }

    // ---- games

    Quiz quiz(Game game) {
        Quiz quiz = new Quiz();
        quiz.setChallengeId(game.id);
        quiz.setUserId1(game.challenger.id());
        quiz.setUserId2(game.opponent.id());
        if (game.topic.type() == TopicType.SPECIAL_TOPIC) {
            quiz.setSpecialTopicId(game.topic.topic.getTopicId());
        } else {
            quiz.setGameTopicId(game.topic.topic.getTopicId());
        }
        int special = 0;
        for (Question question : game.questions) {
            special += question.getSpecial() ? 1 : 0;
        }
        quiz.setConfigNumberQuestion(game.questions.size());
        quiz.setConfigGqRate(game.questions.size() - special);
        quiz.setConfigSqRate(special);
        quiz.setTopic(game.topic.topic);
        quiz.setStatus(game.status);
        return quiz;
    }

    /** The game as one of its two players sees it. */
    ActiveGame activeGame(Game game, Account me) {
        Account other = me == game.challenger ? game.opponent : game.challenger;
        ActiveGame view = new ActiveGame();
        view.setId(game.id);
        view.setType(game.topic.type());
        view.setStatus(game.status.equals("active") ? ActiveGame.Status.STATUS_ACTIVE
                : game.status.equals("finished") ? ActiveGame.Status.STATUS_FINISHED
                : ActiveGame.Status.STATUS_INACTIVE);
        view.setMyScore(score(game.questions, game.answersOf(me), false));
        view.setMySpecialScore(score(game.questions, game.answersOf(me), true));
        view.setOpponentScore(score(game.questions, game.answersOf(other), false));
        view.setOpponentSpecialScore(score(game.questions, game.answersOf(other), true));
        view.setMyCompletedStatus(game.answersOf(me) != null);
        view.setOpponentCompletedStatus(game.answersOf(other) != null);
        return view;
    }

    /** A virtual player's answers: right for its share of the questions, in a fixed pattern. */
    static List<String> virtualAnswers(Game game, double accuracy) {
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < game.questions.size(); i++) {
            Question question = game.questions.get(i);
            boolean right = ((i * 37 + game.id * 11) % 100) < accuracy * 100;
            String answer = null;
            for (Answer option : question.getAnswers()) {
                if (option.getCorrect() == right) {
                    answer = option.getText();
                    break;
                }
            }
            answers.add(answer);
        }
        return answers;
    }

    /** Queues a push message (GCMPayload JSON, the GCM "message" value) for a player's device. */
    void push(Account account, GCMPayload.Type type, Object data) {
        if (account.gcmToken == null || account.isVirtual()) {
            return;
        }
        GCMPayload<Object> payload = new GCMPayload<>();
        put(payload, "type", type);
        put(payload, "data", data);
        List<String> queue = outbox.get(account.gcmToken);
        if (queue == null) {
            queue = new ArrayList<>();
            outbox.put(account.gcmToken, queue);
        }
        queue.add(GSON.toJson(payload));
    }
}
