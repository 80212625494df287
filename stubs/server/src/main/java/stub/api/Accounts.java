// Stand-in for the app's backend accounts, for local runs and tests only: e-mail sign-up with a code
// that is printed instead of mailed, md5 password log-in, tokens, profile, votes and saved words/lines,
// all kept in memory. The Google endpoints take any auth code; no Google service is asked.
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stub.api.StubApiServer.ApiError;
import stub.api.StubApiServer.Call;

final class Accounts {
    /** Codes the app knows: RegisterFragment / LoginViewModel. */
    static final int EMAIL_USED = 80820019;
    static final int CODE_INVALID = 80820020;
    /** Codes of the stub's own; the app treats any code but 0 as a failure. */
    static final int LOGIN_FAILED = 80820021;
    static final int BAD_REQUEST = 80820022;
    static final int NO_ACCOUNT = 80820023;

    static final class User {
        final long id;
        final String type;
        final String email;
        String password;
        final JsonObject profile = new JsonObject();
        /** Saved words and lines by md5 of their content: {content, type}. */
        final Map<String, JsonObject> collection = new LinkedHashMap<>();
        final Map<Integer, JsonArray> votes = new HashMap<>();

        User(long id, String type, String email) {
            this.id = id;
            this.type = type;
            this.email = email;
        }

        JsonObject toJson() {
            JsonObject user = new JsonObject();
            user.addProperty("type", type);
            user.addProperty("id", id);
            user.addProperty("email", email);
            user.addProperty("nativeLanguage", nativeLanguage());
            return user;
        }

        String nativeLanguage() {
            JsonElement language = profile.get("nativeLanguage");
            return language == null ? "Chinese" : language.getAsString();
        }
    }

    private final StubApiServer server;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> googleKeys = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    Accounts(StubApiServer server) {
        this.server = server;
        server.route("api/user/sendEmailVerifyCode", this::sendEmailVerifyCode);
        server.route("api/user/signup", this::signup);
        server.route("api/user/login", this::login);
        server.route("api/user/checkEmailVerifyCode", call -> {
            JsonObject req = call.json();
            checkCode(email(req), StubApiServer.str(req, "verificationCode", "code"));
            return null;
        });
        server.route("api/user/resetPassword", this::resetPassword);
        server.route("api/user/logout", call -> {
            call.requireUser();
            tokens.remove(call.token());
            return null;
        });
        server.route("api/user/v1.3/updateUserL3NVP", this::updateProfile);
        server.route("api/third/v1/disabledUser", call -> {
            User user = call.requireUser();
            users.remove(user.email);
            tokens.values().removeIf(u -> u == user);
            server.tutor.forget(user);
            return null;
        });
        server.route("api/third/v1/getAccessToken", call -> {
            String code = StubApiServer.str(call.json(), "authCode", "code");
            if (code == null || code.isEmpty()) {
                throw new ApiError(BAD_REQUEST, "authCode is required");
            }
            String key = "google-" + StubApiServer.md5(code);
            googleKeys.add(key);
            return key;
        });
        server.route("api/third/v1/authLogin", call -> {
            String email = email(call.json());
            if (!googleKeys.contains(call.header("accessKey"))) {
                throw new ApiError(LOGIN_FAILED, "unknown access key");
            }
            User user = users.get(email);
            if (user == null) {
                user = new User(nextId++, "google", email);
                users.put(email, user);
            }
            return session(user);
        });
        server.route("api/vote/v1.3/submitVoteSelect", this::submitVotes);
        server.route("api/userCollect/v1.3/collectContent", this::collect);
        server.route("api/userCollect/v1/getMyCollection", this::collection);
        server.route("api/userCollect/v1/checkWordStatus", call -> {
            User user = call.requireUser();
            String md5 = call.query("md5");
            return user.collection.containsKey(md5 == null || md5.isEmpty() ? StubApiServer.md5(String.valueOf(call.query("word"))) : md5);
        });
    }

    User userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private static String email(JsonObject req) throws ApiError {
        String email = StubApiServer.str(req, "email");
        if (email == null || !email.contains("@")) {
            throw new ApiError(BAD_REQUEST, "a valid e-mail address is required");
        }
        return email.trim().toLowerCase();
    }

    private static String md5Password(String password) throws ApiError {
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            throw new ApiError(BAD_REQUEST, "the password must be sent as its md5 hash");
        }
        return password.toLowerCase();
    }

    private void checkCode(String email, String code) throws ApiError {
        if (code == null || !code.trim().equals(codes.get(email))) {
            throw new ApiError(CODE_INVALID, "invalid verification code");
        }
    }

    /** With a password it is a sign-up; without one it is a password reset, which needs an account. */
    private Object sendEmailVerifyCode(Call call) throws ApiError {
        JsonObject req = call.json();
        String email = email(req);
        if (StubApiServer.str(req, "password") == null && !users.containsKey(email)) {
            throw new ApiError(NO_ACCOUNT, "no account with this e-mail address");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(email, code);
        server.mail(email, code);
        return null;
    }

    private Object signup(Call call) throws ApiError {
        JsonObject req = call.json();
        String email = email(req);
        if (users.containsKey(email)) {
            throw new ApiError(EMAIL_USED, "this e-mail address is already registered");
        }
        checkCode(email, StubApiServer.str(req, "code", "verificationCode"));
        User user = new User(nextId++, "email", email);
        user.password = md5Password(StubApiServer.str(req, "password"));
        users.put(email, user);
        codes.remove(email);
        return null;
    }

    private Object login(Call call) throws ApiError {
        JsonObject req = call.json();
        User user = users.get(email(req));
        String password = StubApiServer.str(req, "password");
        if (user == null || user.password == null || password == null || !user.password.equalsIgnoreCase(password)) {
            throw new ApiError(LOGIN_FAILED, "wrong e-mail or password");
        }
        return session(user);
    }

    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject res = new JsonObject();
        res.addProperty("token", token);
        res.add("user", user.toJson());
        return res;
    }

    private Object resetPassword(Call call) throws ApiError {
        JsonObject req = call.json();
        String email = email(req);
        User user = users.get(email);
        if (user == null) {
            throw new ApiError(NO_ACCOUNT, "no account with this e-mail address");
        }
        checkCode(email, StubApiServer.str(req, "verificationCode", "code"));
        String password = md5Password(StubApiServer.str(req, "newPassword"));
        if (!password.equalsIgnoreCase(String.valueOf(StubApiServer.str(req, "confirmPassword")))) {
            throw new ApiError(BAD_REQUEST, "the two passwords differ");
        }
        user.password = password;
        codes.remove(email);
        return null;
    }

    /** Stores the fields that are sent and answers LoginGeneralInfo for the chosen tutor. */
    private Object updateProfile(Call call) throws ApiError {
        User user = call.requireUser();
        JsonObject req = call.json();
        String[][] fields = {{"nativeLanguage"}, {"learnLanguage"}, {"level"}, {"nickname", "nickName"},
            {"voiceStyle"}, {"personality"}, {"voiceRoleId"}};
        for (String[] names : fields) {
            for (String name : names) {
                JsonElement value = req.get(name);
                if (value != null && !value.isJsonNull()) {
                    user.profile.add(names[0], value);
                }
            }
        }
        JsonObject role = server.catalog.role(StubApiServer.num(user.profile, -1, "voiceRoleId"));
        if (role == null) {
            role = server.catalog.rolesFor(StubApiServer.str(user.profile, "learnLanguage")).get(0).getAsJsonObject();
        }
        JsonObject roleInfo = new JsonObject();
        for (String name : new String[] {"voice", "voiceName", "nationality", "headUrl", "id", "username"}) {
            roleInfo.add(name, role.get(name));
        }
        String style = StubApiServer.str(user.profile, "voiceStyle");
        String personality = StubApiServer.str(user.profile, "personality");
        JsonObject info = new JsonObject();
        info.addProperty("personality", personality != null ? personality : role.getAsJsonArray("personality").get(0).getAsString());
        info.add("voiceRoleInfo", roleInfo);
        info.addProperty("voiceStyle", style != null ? style
            : role.getAsJsonArray("styleList").get(0).getAsJsonObject().get("key").getAsString());
        return info;
    }

    /** Keeps each vote's options; an option of -1 is a question the user skipped. */
    private Object submitVotes(Call call) throws ApiError {
        User user = call.requireUser();
        for (JsonElement element : StubApiServer.array(call.json(), "votes")) {
            JsonObject vote = element.getAsJsonObject();
            int voteId = StubApiServer.num(vote, -1, "voteId");
            JsonArray chosen = new JsonArray();
            for (JsonElement option : StubApiServer.array(vote, "optionIds")) {
                if (option.getAsInt() == -1) {
                    continue;
                }
                if (!voteHasOption(voteId, option.getAsInt())) {
                    throw new ApiError(BAD_REQUEST, "vote " + voteId + " has no option " + option);
                }
                chosen.add(option);
            }
            if (chosen.size() > 0) {
                user.votes.put(voteId, chosen);
            }
        }
        return null;
    }

    private boolean voteHasOption(int voteId, int optionId) {
        for (JsonElement vote : server.data.getAsJsonArray("votes")) {
            if (vote.getAsJsonObject().get("id").getAsInt() == voteId) {
                for (JsonElement option : vote.getAsJsonObject().getAsJsonArray("optionList")) {
                    if (option.getAsJsonObject().get("id").getAsInt() == optionId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Word type 1 (word) or 2 (line), sent as a number or as the enum name. */
    private static int wordType(JsonObject req) {
        String type = StubApiServer.str(req, "type", "wordType");
        return "Line".equalsIgnoreCase(type) || "2".equals(type) || "2.0".equals(type) ? 2 : 1;
    }

    /** actionType 1 saves, 0 removes; without one the item's state flips. result true: the state is now as asked. */
    private Object collect(Call call) throws ApiError {
        User user = call.requireUser();
        JsonObject req = call.json();
        String content = StubApiServer.str(req, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "content is required");
        }
        String md5 = StubApiServer.str(req, "md5");
        String key = md5 == null || md5.isEmpty() ? StubApiServer.md5(content) : md5;
        int action = StubApiServer.num(req, user.collection.containsKey(key) ? 0 : 1, "actionType");
        if (action == 1) {
            JsonObject item = new JsonObject();
            item.addProperty("content", content);
            item.addProperty("type", wordType(req));
            user.collection.remove(key);
            user.collection.put(key, item);
        } else {
            user.collection.remove(key);
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        return result;
    }

    /** The user's saved items of one type, newest first, with a translation into their native language. */
    private Object collection(Call call) throws ApiError {
        User user = call.requireUser();
        int type = wordType(call.json());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject saved : user.collection.values()) {
            if (saved.get("type").getAsInt() == type) {
                JsonObject letters = new JsonObject();
                letters.add("content", saved.get("content"));
                letters.addProperty("translateContent", server.tutor.translate(saved.get("content").getAsString(), user.nativeLanguage()));
                letters.addProperty("isCollect", true);
                items.add(0, letters);
            }
        }
        return items;
    }
}
