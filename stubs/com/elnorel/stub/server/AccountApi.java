// Stand-in for the quiz game's server, for runs and tests; not the real server.
// Accounts: registration, the token endpoint (password, easy, facebook and refresh grants; 428 while
// signed in on another device), the own profile, profiles by id, logout, device status, password reset
// and the picture upload.
package com.elnorel.stub.server;

import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.DeviceStatus;
import com.elnorel.domain.entity.EasyCredentials;
import com.elnorel.domain.entity.FacebookCredential;
import com.elnorel.domain.entity.LocalePayload;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.RefreshTokenCredentials;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

final class AccountApi {

    private static final Random RANDOM = new Random();

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    boolean handle(Exchange ex) throws IOException {
        if (ex.is("POST", "/api/profiles")) {
            register(ex);
        } else if (ex.is("POST", "/api/oauth/access_token")) {
            token(ex);
        } else if (ex.is("GET", "/api/profiles/me")) {
            Store.Account me = store.auth(ex);
            ex.ok(store.view(me, me));
        } else if (ex.is("PATCH", "/api/profiles/me")) {
            patch(ex);
        } else if (ex.is("GET", "/api/profiles/logout")) {
            store.auth(ex);
            logout(ex);
            ex.ok(null);
        } else if (ex.is("GET", "/api/profiles/*")) {
            Store.Account me = store.auth(ex);
            ex.ok(store.view(store.account(ex.longArg(0)), me));
        } else if (ex.is("GET", "/api/device-status")) {
            String deviceId = ex.query("device_id");
            boolean taken = false;
            for (Store.Account account : store.accounts.values()) {
                taken |= deviceId != null && deviceId.equals(account.deviceId);
            }
            ex.ok(new DeviceStatus(taken));
        } else if (ex.is("POST", "/api/profiles/password-reset-token")) {
            JsonObject json = ex.json();
            Store.Account account = json.has("email") ? store.byName(json.get("email").getAsString()) : null;
            if (account == null || account.password == null) {
                throw new Exchange.Fail(404, 3003, "No account with this e-mail");
            }
            String code;
            do {
                code = String.valueOf(100000 + RANDOM.nextInt(900000));
            } while (store.resetTokens.containsKey(code));
            store.resetTokens.put(code, account);
            ex.ok(null);
        } else if (ex.is("POST", "/api/profiles/password-reset")) {
            JsonObject json = ex.json();
            Store.Account account = json.has("token") ? store.resetTokens.get(json.get("token").getAsString()) : null;
            String password = json.has("newPassword") ? json.get("newPassword").getAsString() : "";
            if (account == null || password.isEmpty()) {
                throw new Exchange.Fail(400, 2017, "Invalid confirmation code");
            }
            store.resetTokens.values().remove(account);
            account.password = password;
            ex.ok(null);
        } else if (ex.is("POST", "/api/profiles/me/picture")) {
            Store.Account me = store.auth(ex);
            byte[] photo = ex.multipart().get("photo");
            if (photo == null || photo.length == 0) {
                throw new Exchange.Fail(400, 2017, "No photo");
            }
            me.picture = photo;
            Store.put(me.profile, "avatarUrl", store.base + "/avatar/" + me.id() + ".jpg?v=" + (++store.pictureVersion));
            ex.ok(store.view(me, me));
        } else {
            return false;
        }
        return true;
    }

    private void register(Exchange ex) throws IOException {
        Profile profile = ex.body(Profile.class);
        if (empty(profile.getUsername()) || empty(profile.getEmail()) || empty(profile.getPassword())) {
            throw new Exchange.Fail(400, 2017, "Username, e-mail and password are required");
        }
        for (Store.Account account : store.accounts.values()) {
            if (profile.getUsername().equalsIgnoreCase(account.profile.getUsername())) {
                throw new Exchange.Fail(409, 3001, "Username must be unique");
            }
            if (profile.getEmail().equalsIgnoreCase(account.profile.getEmail())) {
                throw new Exchange.Fail(409, 3002, "E-mail must be unique");
            }
        }
        store.checkGroup(profile.getUserGroupId(), (String) Store.read(profile, "userGroupPin"));
        String password = profile.getPassword();
        if (empty(profile.getNickname())) {
            profile.setNickname(profile.getUsername());
        }
        Store.Account account = store.newAccount(profile);
        account.password = password;
        ex.registered(store.view(account, account));
    }

    private void patch(Exchange ex) throws IOException {
        Store.Account me = store.auth(ex);
        JsonObject json = ex.json();
        LocalePayload locale = Store.GSON.fromJson(json, LocalePayload.class);
        if (Store.read(locale, "locale") != null) {
            me.locale = (String) Store.read(locale, "locale");
        }
        Profile body = Store.GSON.fromJson(json, Profile.class);
        for (Store.Account other : store.accounts.values()) {
            if (other != me && body.getUsername() != null && body.getUsername().equalsIgnoreCase(other.profile.getUsername())) {
                throw new Exchange.Fail(409, 3001, "Username must be unique");
            }
            if (other != me && !empty(body.getEmail()) && body.getEmail().equalsIgnoreCase(other.profile.getEmail())) {
                throw new Exchange.Fail(409, 3002, "E-mail must be unique");
            }
        }
        Integer groupId = body.getUserGroupId();
        if (groupId != null && !groupId.equals(me.profile.getUserGroupId())) {
            store.checkGroup(groupId, (String) Store.read(body, "userGroupPin"));
            store.joinGroup(me, groupId);
        }
        Store.merge(body, me.profile);
        if (!empty(body.getPassword())) {
            me.password = body.getPassword();
        }
        ex.registered(store.view(me, me));
    }

    private void token(Exchange ex) throws IOException {
        JsonObject json = ex.json();
        Credential credential = Store.GSON.fromJson(json, Credential.class);
        String grant = credential == null ? null : (String) Store.read(credential, "grantType");
        Store.Account account = null;
        boolean created = false;
        if ("password".equals(grant)) {
            account = store.byName((String) Store.read(credential, "username"));
            if (account == null || account.password == null || !account.password.equals(Store.read(credential, "password"))) {
                throw new Exchange.Fail(400, 1001, "Incorrect username or password");
            }
        } else if ("easy".equals(grant)) {
            EasyCredentials easy = Store.GSON.fromJson(json, EasyCredentials.class);
            String deviceId = easy.getDeviceId();
            if (empty(deviceId)) {
                throw new Exchange.Fail(400, 2017, "device_id is required");
            }
            for (Store.Account candidate : store.accounts.values()) {
                if (deviceId.equals(candidate.deviceId)) {
                    account = candidate;
                }
            }
            if (account == null) {
                String nickname = (String) Store.read(easy, "nickname");
                if (empty(nickname)) {
                    throw new Exchange.Fail(400, 2017, "nickname is required");
                }
                for (Store.Account other : store.accounts.values()) {
                    if (nickname.equalsIgnoreCase(other.profile.getNickname()) || nickname.equalsIgnoreCase(other.profile.getUsername())) {
                        throw new Exchange.Fail(409, 3001, "Nickname must be unique");
                    }
                }
                Profile profile = new Profile();
                profile.setNickname(nickname);
                profile.setGender((Profile.Gender) Store.read(easy, "gender"));
                account = store.newAccount(profile);
                account.deviceId = deviceId;
                created = true;
            }
        } else if ("facebook".equals(grant)) {
            FacebookCredential facebook = Store.GSON.fromJson(json, FacebookCredential.class);
            String token = (String) Store.read(facebook, "facebookToken");
            if (empty(token)) {
                throw new Exchange.Fail(400, 1002, "Facebook token is required");
            }
            String facebookId = (String) Store.read(facebook, "facebookId");
            String key = empty(facebookId) ? token : facebookId;
            for (Store.Account candidate : store.accounts.values()) {
                if (key.equals(candidate.facebookId)) {
                    account = candidate;
                }
            }
            if (account == null) {
                Profile profile = new Profile();
                String firstName = (String) Store.read(facebook, "firstName");
                String nickname = (String) Store.read(facebook, "nickname");
                profile.setNickname(empty(nickname) ? firstName : nickname);
                profile.setFirstName(firstName);
                profile.setLastName((String) Store.read(facebook, "lastName"));
                profile.setEmail((String) Store.read(facebook, "facebookEmail"));
                String gender = (String) Store.read(facebook, "gender");
                profile.setGender("male".equalsIgnoreCase(gender) ? Profile.Gender.MALE
                        : "female".equalsIgnoreCase(gender) ? Profile.Gender.FEMALE : null);
                Store.put(profile, "avatarUrl", Store.read(facebook, "avatarUrl"));
                account = store.newAccount(profile);
                account.facebookId = key;
                account.locale = (String) Store.read(facebook, "locale");
                created = true;
            }
        } else if ("refresh_token".equals(grant)) {
            RefreshTokenCredentials refresh = Store.GSON.fromJson(json, RefreshTokenCredentials.class);
            account = store.refreshTokens.remove((String) Store.read(refresh, "refreshToken"));
            if (account == null) {
                throw new Exchange.Fail(400, 1003, "Invalid refresh token");
            }
        } else {
            throw new Exchange.Fail(400, 2017, "Unsupported grant_type");
        }
        String gcmToken = (String) Store.read(credential, "gcmToken");
        // A duplicate session: the player is still signed in on another device (another push token).
        if (account.gcmToken != null && !empty(gcmToken) && !gcmToken.equals(account.gcmToken)
                && !"refresh_token".equals(grant) && store.accessTokens.containsValue(account)) {
            throw new Exchange.Fail(428, 1004, "Signed in on another device");
        }
        if (!empty(gcmToken)) {
            account.gcmToken = gcmToken;
        }
        String[] tokens = store.issueTokens(account);
        AuthenticationResponse response = new AuthenticationResponse();
        Store.put(response, "accessToken", tokens[0]);
        Store.put(response, "refreshToken", tokens[1]);
        Store.put(response, "isNewUser", created);
        ex.send(200, response);
    }

    /** Clears the access token of this request and the player's refresh tokens. */
    private void logout(Exchange ex) {
        String header = ex.header("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : ex.query("access_token");
        Store.Account account = store.accessTokens.remove(token);
        for (Iterator<Map.Entry<String, Store.Account>> it = store.refreshTokens.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == account) {
                it.remove();
            }
        }
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
