// Stand-in for the app's backend lists (languages, levels, votes, voice roles, topics, config), for local
// runs and tests only: the lists come from stub-data.json.
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private final StubApiServer server;
    private final JsonObject data;
    /** Every topic the screens can open (scene items, explorations, topic items) by id. */
    private final Map<Integer, JsonObject> topics = new LinkedHashMap<>();

    Catalog(StubApiServer server) {
        this.server = server;
        this.data = server.data;
        for (JsonElement type : data.getAsJsonArray("sceneTopics")) {
            for (JsonElement item : type.getAsJsonObject().getAsJsonArray("topicBaseList")) {
                topics.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
            }
        }
        for (JsonElement item : data.getAsJsonArray("explorations")) {
            topics.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        }
        for (JsonElement item : data.getAsJsonArray("topicItems")) {
            topics.putIfAbsent(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        }
        // Each voice style gets a sample of the role's voice, which the tutor picker plays.
        for (JsonElement role : data.getAsJsonArray("voiceRoles")) {
            JsonObject r = role.getAsJsonObject();
            for (JsonElement style : r.getAsJsonArray("styleList")) {
                String text = "Hello, I am " + r.get("username").getAsString() + ". This is my "
                    + style.getAsJsonObject().get("value").getAsString() + " voice.";
                style.getAsJsonObject().addProperty("url", server.storeFile(Wav.speak(text, "default", r.get("id").getAsInt()), "wav"));
            }
        }

        server.route("api/base/v1.3/getNativeLanguageList", call -> data.get("nativeLanguages"));
        server.route("api/base/v1.3/getLearnLanguageList", call -> {
            JsonObject res = new JsonObject();
            res.add("list", data.get("learnLanguages"));
            return res;
        });
        server.route("api/base/v1.3/getLearnLanguageLevelList", call -> {
            JsonObject levels = data.getAsJsonObject("levels");
            String language = call.query("language");
            JsonObject res = new JsonObject();
            res.add("list", levels.has(language == null ? "" : language) ? levels.get(language) : levels.get("English"));
            return res;
        });
        server.route("api/aiVoiceRole/v1/getAllVoiceRoles", call -> rolesFor(StubApiServer.str(call.json(), "language")));
        server.route("api/vote/v1.3/getVoteList", call -> {
            JsonArray votes = new JsonArray();
            for (JsonElement vote : data.getAsJsonArray("votes")) {
                if (vote.getAsJsonObject().get("type").getAsString().equals(String.valueOf(call.query("type")))) {
                    votes.add(vote);
                }
            }
            return votes;
        });
        server.route("api/aiTopic/v1/getSceneTopicTypeBaseList", call -> data.get("sceneTopics"));
        server.route("api/aiTopic/v1/getExplorationList", call -> data.get("explorations"));
        server.route("api/aiTopic/v1/getTopicSceneItem", call -> topicDetail(call));
        server.route("api/common/v1/getByKey", call -> {
            JsonElement entry = data.getAsJsonObject("config").get(String.valueOf(call.query("key")));
            if (entry == null) {
                throw new StubApiServer.ApiError(Accounts.BAD_REQUEST, "no config entry for key " + call.query("key"));
            }
            return entry;
        });
    }

    /** The roles that speak the language, or all of them when none does. */
    JsonArray rolesFor(String language) {
        JsonArray roles = new JsonArray();
        for (JsonElement role : data.getAsJsonArray("voiceRoles")) {
            if (role.getAsJsonObject().get("language").getAsString().equalsIgnoreCase(String.valueOf(language))) {
                roles.add(role);
            }
        }
        return roles.size() > 0 ? roles : data.getAsJsonArray("voiceRoles");
    }

    JsonObject role(int id) {
        for (JsonElement role : data.getAsJsonArray("voiceRoles")) {
            if (role.getAsJsonObject().get("id").getAsInt() == id) {
                return role.getAsJsonObject();
            }
        }
        return null;
    }

    /** The topic's title, or null for free talk (id 0) and unknown ids. */
    String topicTitle(int id) {
        JsonObject topic = topics.get(id);
        return topic == null ? null : topic.get("title").getAsString();
    }

    List<String> topicTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonObject topic : topics.values()) {
            titles.add(topic.get("title").getAsString());
        }
        return titles;
    }

    String translation(String language, String word) {
        JsonObject glossary = data.getAsJsonObject("glossary").getAsJsonObject(language);
        JsonElement found = glossary == null ? null : glossary.get(word.toLowerCase());
        return found == null ? null : found.getAsString();
    }

    /** The glossary's English word for a word of another language, or null. */
    String english(String word) {
        for (Map.Entry<String, JsonElement> language : data.getAsJsonObject("glossary").entrySet()) {
            for (Map.Entry<String, JsonElement> entry : language.getValue().getAsJsonObject().entrySet()) {
                if (entry.getValue().getAsString().equalsIgnoreCase(word)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    String emoji(String word) {
        JsonElement found = data.getAsJsonObject("emoji").get(word.toLowerCase());
        return found == null ? null : found.getAsString();
    }

    /** A topic item with the caller's saved state on its words and lines; topics without one get a plain detail. */
    private JsonObject topicDetail(StubApiServer.Call call) throws StubApiServer.ApiError {
        int id = parse(call.query("id"));
        JsonObject detail = null;
        for (JsonElement item : data.getAsJsonArray("topicItems")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                detail = item.getAsJsonObject().deepCopy();
            }
        }
        JsonObject topic = topics.get(id);
        if (detail == null && topic == null) {
            throw new StubApiServer.ApiError(Accounts.BAD_REQUEST, "no topic with id " + call.query("id"));
        }
        if (detail == null) {
            String title = topic.get("title").getAsString();
            detail = new JsonObject();
            detail.addProperty("id", id);
            detail.add("icon", topic.get("icon"));
            detail.addProperty("title", title);
            detail.addProperty("sceneDesc", topic.has("introduce") ? topic.get("introduce").getAsString() : "Practise a conversation: " + title + ".");
            detail.addProperty("sceneDescZh", topic.get("nativeTitle").getAsString());
            detail.addProperty("goals", "Talk with your tutor about \"" + title + "\" in full sentences.");
            detail.add("words", new JsonArray());
            detail.add("lines", new JsonArray());
        }
        Accounts.User user = call.user();
        for (String list : new String[] {"words", "lines"}) {
            for (JsonElement entry : detail.getAsJsonArray(list)) {
                String content = entry.getAsJsonObject().get("content").getAsString();
                entry.getAsJsonObject().addProperty("isCollect", user != null && user.collection.containsKey(StubApiServer.md5(content)));
            }
        }
        return detail;
    }

    private static int parse(String number) throws StubApiServer.ApiError {
        try {
            return Integer.parseInt(String.valueOf(number).trim());
        } catch (NumberFormatException e) {
            throw new StubApiServer.ApiError(Accounts.BAD_REQUEST, "id must be a number");
        }
    }
}
