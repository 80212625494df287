// Stand-in for the app's backend AI tutor and language tools, for local runs and tests only. No language
// model or speech engine runs here: replies, hints, translations (from a small glossary), grammar
// verdicts (a few plain rules), phonetics, emoji, transcripts and speech scores are simple text rules
// computed from the request, and the message ids and sequences of each conversation are kept for real.
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stub.api.StubApiServer.ApiError;
import stub.api.StubApiServer.Call;

final class Tutor {
    private static final String[] QUESTION_WORDS = {"what", "why", "how", "where", "when", "who", "which", "do", "does", "did",
        "can", "could", "would", "will", "is", "are"};
    private static final String[] EMOJI_POOL = {"🙂", "🤔", "👍", "🎉", "📚", "🌍", "💡", "✨"};
    private static final String[][] SOUNDS = {{"tion", "ʃən"}, {"th", "θ"}, {"sh", "ʃ"}, {"ch", "tʃ"}, {"ng", "ŋ"}, {"ph", "f"},
        {"ee", "iː"}, {"ea", "iː"}, {"oo", "uː"}, {"ou", "aʊ"}, {"ay", "eɪ"}, {"ai", "eɪ"}, {"a", "æ"}, {"i", "ɪ"}, {"o", "ɒ"},
        {"u", "ʌ"}, {"y", "i"}, {"c", "k"}, {"q", "k"}, {"x", "ks"}, {"j", "dʒ"}};

    /** One message of a conversation (user, role, topic), as the app's MessageResp describes it. */
    private static final class Message {
        int id;
        int previousId;
        int sequence;
        long userId;
        String conversation;
        boolean fromUser;
        String text;
        String fileUrl;
        LocalDate day = LocalDate.now();
    }

    private final StubApiServer server;
    private final Map<Integer, Message> messages = new LinkedHashMap<>();
    private int nextMessageId = 1;

    Tutor(StubApiServer server) {
        this.server = server;
        server.route("api/aiTopic/v1.3/prompt", this::prompt);
        server.route("api/aiTopic/v1.3/chatByContext", this::chatByContext);
        server.route("api/transform/v1.3/dealWithScene", this::dealWithScene);
        server.route("api/chatMessage/v1.3/deleteMessage", this::deleteMessage);
        server.route("api/userTalkRecord/v1/getUserTalkTimes", this::talkTimes);
        server.route("api/transform/v1.3/translateText", call -> {
            JsonObject req = call.json();
            return translate(required(req, "text"), String.valueOf(StubApiServer.str(req, "targetLang")));
        });
        server.route("api/transform/v1/checkGrammar", this::checkGrammar);
        server.route("api/transform/v1/simpleCheckGrammar", this::checkGrammar);
        server.route("api/transform/v1/getPhoneticSymbol", call -> phonetic(String.valueOf(call.query("word"))));
        server.route("api/transform/v1/learnAboutWord", call -> learnAbout(String.valueOf(call.query("word")), call.user()));
        server.route("api/transform/v1/searchEmoji", call -> emoji(String.valueOf(call.query("keywords"))));
        server.route("api/transform/v1/textToAudio", call -> {
            JsonObject req = call.json();
            JsonObject res = new JsonObject();
            res.addProperty("fileUrl", speak(required(req, "text"), req));
            return res;
        });
        server.route("api/transform/v1/audioToText", call -> {
            Map<String, Object> parts = call.multipart();
            String url = storeUpload(parts);
            JsonObject res = new JsonObject();
            res.addProperty("fileUrl", url);
            res.addProperty("text", transcript(server.fileForUrl(url)));
            return res;
        });
        server.route("api/transform/v1/voiceRecognize", call -> {
            Map<String, Object> parts = call.multipart();
            String url = storeUpload(parts);
            Object content = parts.containsKey("content") ? parts.get("content") : parts.get("text");
            return evaluate(url, content instanceof String ? (String) content : null);
        });
        server.route("api/transform/v1/voiceRecognizeByUrl", call -> {
            JsonObject req = call.json();
            return evaluate(StubApiServer.str(req, "fileUrl", "audioUrl", "url"), StubApiServer.str(req, "content", "text"));
        });
    }

    /** Drops the messages of a deleted account. */
    void forget(Accounts.User user) {
        messages.values().removeIf(m -> m.userId == user.id);
    }

    private static String required(JsonObject req, String name) throws ApiError {
        String value = StubApiServer.str(req, name);
        if (value == null) {
            throw new ApiError(Accounts.BAD_REQUEST, name + " is required");
        }
        return value;
    }

    private static int roleId(JsonObject req) {
        return StubApiServer.num(req, 0, "voiceRoleId", "roles_id", "roleId");
    }

    private String speak(String text, JsonObject req) {
        return server.storeFile(Wav.speak(text, StubApiServer.str(req, "speed"), roleId(req)), "wav");
    }

    // ---- conversation ----

    private static String conversation(Accounts.User user, JsonObject req) {
        return user.id + "/" + roleId(req) + "/" + StubApiServer.num(req, 0, "sceneTopicId", "topic_id");
    }

    private Message last(String conversation) {
        Message last = null;
        for (Message m : messages.values()) {
            if (m.conversation.equals(conversation) && (last == null || m.sequence >= last.sequence)) {
                last = m;
            }
        }
        return last;
    }

    private Message add(Accounts.User user, String conversation, boolean fromUser, String text, String fileUrl, int previousId, int sequence) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.previousId = previousId;
        m.sequence = sequence;
        m.userId = user.id;
        m.conversation = conversation;
        m.fromUser = fromUser;
        m.text = text;
        m.fileUrl = fileUrl;
        messages.put(m.id, m);
        return m;
    }

    /** A robot message that follows the conversation's last one. */
    private Message addReply(Accounts.User user, JsonObject req, String text) {
        String conversation = conversation(user, req);
        Message last = last(conversation);
        return add(user, conversation, false, text, speak(text, req), last == null ? 0 : last.id, last == null ? 1 : last.sequence + 1);
    }

    private static JsonObject toJson(Message m) {
        JsonObject json = new JsonObject();
        json.addProperty("messageId", m.id);
        json.addProperty("previousMessageId", m.previousId);
        json.addProperty("text", m.text);
        json.addProperty("fileUrl", m.fileUrl);
        json.addProperty("sequence", m.sequence);
        json.addProperty("uuid", UUID.nameUUIDFromBytes(("message-" + m.id).getBytes()).toString());
        return json;
    }

    private String tutorName(JsonObject req) {
        JsonObject role = server.catalog.role(roleId(req));
        return role == null ? "your tutor" : role.get("username").getAsString();
    }

    private Object prompt(Call call) throws ApiError {
        Accounts.User user = call.requireUser();
        JsonObject req = call.json();
        String topic = server.catalog.topicTitle(StubApiServer.num(req, 0, "sceneTopicId", "topic_id"));
        String text = topic == null
            ? "Hi, I'm " + tutorName(req) + ". What would you like to talk about today?"
            : "Hi, I'm " + tutorName(req) + ". Today let's practise \"" + topic + "\". Are you ready to start?";
        return toJson(addReply(user, req, text));
    }

    /** Stores the user's message (the last "user" entry of the history, or the transcript of its audio) and answers it. */
    private Object chatByContext(Call call) throws ApiError {
        Accounts.User user = call.requireUser();
        JsonObject req = call.json();
        String audioUrl = StubApiServer.str(req, "audioUrl", "language");
        String said = lastOf(StubApiServer.array(req, "messages", "history"), "user");
        if (said == null && server.fileForUrl(audioUrl) != null) {
            said = transcript(server.fileForUrl(audioUrl));
        }
        if (said == null) {
            throw new ApiError(Accounts.BAD_REQUEST, "no user message in the history");
        }
        String conversation = conversation(user, req);
        Message last = last(conversation);
        int previousId = StubApiServer.num(req, last == null ? 0 : last.id, "previousMessageId", "message_id");
        int previousSequence = StubApiServer.num(req, last == null ? 0 : last.sequence, "previousSequence", "sequence");
        Message mine = add(user, conversation, true, said, audioUrl == null ? "" : audioUrl, previousId, previousSequence + 1);
        String text = reply(said, server.catalog.topicTitle(StubApiServer.num(req, 0, "sceneTopicId", "topic_id")));
        Message answer = add(user, conversation, false, text, speak(text, req), mine.id, mine.sequence + 1);
        JsonObject res = new JsonObject();
        res.add("userMessage", toJson(mine));
        res.add("AIMessage", toJson(answer));
        return res;
    }

    private static String lastOf(JsonArray history, String role) {
        String found = null;
        for (JsonElement entry : history) {
            JsonObject msg = entry.getAsJsonObject();
            if (role.equals(StubApiServer.str(msg, "role"))) {
                found = StubApiServer.str(msg, "content", "text", "msgText");
            }
        }
        return found;
    }

    private static String longestWord(String text) {
        String longest = null;
        for (String word : StubApiServer.words(text)) {
            if (longest == null || word.length() > longest.length()) {
                longest = word;
            }
        }
        return longest;
    }

    private static String reply(String said, String topic) {
        List<String> words = StubApiServer.words(said);
        if (words.isEmpty()) {
            return "I didn't catch any words there. Could you say that again?";
        }
        String key = longestWord(said);
        StringBuilder text = new StringBuilder(said.trim().endsWith("?")
            ? "Good question about \"" + key + "\". What do you think yourself?"
            : "You mentioned \"" + key + "\". Can you tell me more about it?");
        text.append(words.size() < 4 ? " Try to answer with a full sentence." : " Nice, that was " + words.size() + " words.");
        if (topic != null) {
            text.append(" Let's keep talking about ").append(topic).append('.');
        }
        return text.toString();
    }

    /** "hints": three replies the user could give to the tutor's last words; "topic_change": a new robot message. */
    private Object dealWithScene(Call call) throws ApiError {
        Accounts.User user = call.requireUser();
        JsonObject req = call.json();
        String scene = StubApiServer.str(req, "scene", "assistant_type");
        if ("hints".equals(scene)) {
            String tutorSaid = lastOf(StubApiServer.array(req, "messages", "history"), "assistant");
            String key = tutorSaid == null ? null : longestWord(tutorSaid);
            if (key == null) {
                String topic = server.catalog.topicTitle(StubApiServer.num(req, 0, "sceneTopicId", "topic_id"));
                key = topic == null ? "my day" : topic;
            }
            return new String[] {"Yes, I'd like to talk about " + key + ".", "Could you tell me more about " + key + "?",
                "Sorry, what does \"" + key + "\" mean?"};
        }
        if ("topic_change".equals(scene)) {
            List<String> titles = server.catalog.topicTitles();
            int said = 0;
            for (Message m : messages.values()) {
                said += m.conversation.equals(conversation(user, req)) ? 1 : 0;
            }
            String topic = titles.get(Math.floorMod(said + (int) user.id, titles.size()));
            return toJson(addReply(user, req, "Let's talk about something new: " + topic + ". What do you know about it?"));
        }
        throw new ApiError(Accounts.BAD_REQUEST, "unknown scene " + scene);
    }

    /** Removes the user's message and the robot reply to it; answers how many messages went. */
    private Object deleteMessage(Call call) throws ApiError {
        Accounts.User user = call.requireUser();
        int id = StubApiServer.num(call.json(), 0, "messageId", "message_id");
        Message m = messages.get(id);
        if (m == null || m.userId != user.id) {
            throw new ApiError(Accounts.BAD_REQUEST, "no message " + id);
        }
        int removed = 0;
        for (Iterator<Message> it = messages.values().iterator(); it.hasNext(); ) {
            Message other = it.next();
            if (other == m || (!other.fromUser && other.previousId == id && other.conversation.equals(m.conversation))) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /** times: the user's messages today; totalTimes: all of them; studyDays: days with at least one. */
    private Object talkTimes(Call call) throws ApiError {
        Accounts.User user = call.requireUser();
        int today = 0;
        int total = 0;
        Set<LocalDate> days = new HashSet<>();
        for (Message m : messages.values()) {
            if (m.userId == user.id && m.fromUser) {
                total++;
                today += m.day.equals(LocalDate.now()) ? 1 : 0;
                days.add(m.day);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("times", today);
        res.addProperty("totalTimes", total);
        res.addProperty("studyDays", days.size());
        return res;
    }

    // ---- language tools ----

    /** Word by word from the glossary; text with no known word comes back tagged with the language. */
    String translate(String text, String language) {
        List<String> out = new ArrayList<>();
        int known = 0;
        for (String word : StubApiServer.words(text)) {
            String translated = "English".equalsIgnoreCase(language) ? server.catalog.english(word) : server.catalog.translation(language, word);
            known += translated == null ? 0 : 1;
            out.add(translated == null ? word : translated);
        }
        return known == 0 ? "[" + language + "] " + text : String.join(" ", out);
    }

    /** A few plain rules: spaces, "I", repeated words, "an", capital start, end punctuation. */
    private Object checkGrammar(Call call) throws ApiError {
        String content = required(call.json(), "content");
        List<String> reasons = new ArrayList<>();
        String text = content.trim().replaceAll("\\s+", " ");
        if (!text.equals(content.trim())) {
            reasons.add("Use one space between words.");
        }
        text = rule(text, "\\bi\\b", "I", "Write \"I\" with a capital letter.", reasons);
        text = rule(text, "(?i)\\b(\\w+) \\1\\b", "$1", "A word is repeated.", reasons);
        text = rule(text, "\\b([Aa]) ([aeiouAEIOU])", "$1n $2", "Use \"an\" before a vowel sound.", reasons);
        if (!text.isEmpty() && Character.isLowerCase(text.charAt(0))) {
            text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
            reasons.add("Start a sentence with a capital letter.");
        }
        if (!text.isEmpty() && ".!?".indexOf(text.charAt(text.length() - 1)) < 0) {
            List<String> words = StubApiServer.words(text.toLowerCase(Locale.ROOT));
            boolean question = !words.isEmpty() && java.util.Arrays.asList(QUESTION_WORDS).contains(words.get(0));
            text = text + (question ? "?" : ".");
            reasons.add("End a sentence with a punctuation mark.");
        }
        String natural = text.replaceAll("\\bI am\\b", "I'm").replaceAll("\\b([Dd])o not\\b", "$1on't")
            .replaceAll("\\b([Dd])oes not\\b", "$1oesn't").replaceAll("\\b([Ii])t is\\b", "$1t's")
            .replaceAll("\\b([Cc])annot\\b", "$1an't").replaceAll("\\b([Ww])ill not\\b", "$1on't");
        Accounts.User user = call.user();
        JsonObject res = new JsonObject();
        res.addProperty("content", content);
        res.addProperty("contentCollect", saved(user, content));
        res.addProperty("isCorrect", reasons.isEmpty());
        res.addProperty("correctContent", text);
        res.addProperty("correctContentCollect", saved(user, text));
        res.addProperty("errorReason", reasons.isEmpty() ? null : String.join(" ", reasons));
        res.addProperty("authenticContent", natural);
        res.addProperty("authenticContentCollect", saved(user, natural));
        return res;
    }

    private static String rule(String text, String regex, String replacement, String reason, List<String> reasons) {
        String fixed = text.replaceAll(regex, replacement);
        if (!fixed.equals(text)) {
            reasons.add(reason);
        }
        return fixed;
    }

    private static boolean saved(Accounts.User user, String content) {
        return user != null && user.collection.containsKey(StubApiServer.md5(content));
    }

    /** Letters to rough IPA by spelling. */
    private static String phonetic(String word) {
        String w = word.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        if (w.isEmpty()) {
            return "/" + word.trim() + "/";
        }
        StringBuilder ipa = new StringBuilder("/");
        outer:
        for (int i = 0; i < w.length(); ) {
            for (String[] sound : SOUNDS) {
                if (w.startsWith(sound[0], i)) {
                    ipa.append(sound[1]);
                    i += sound[0].length();
                    continue outer;
                }
            }
            ipa.append(w.charAt(i++));
        }
        return ipa.append('/').toString();
    }

    private String learnAbout(String text, Accounts.User user) {
        String language = user == null ? "Chinese" : user.nativeLanguage();
        List<String> words = StubApiServer.words(text);
        if (words.size() > 1) {
            String key = longestWord(text);
            return "\"" + text.trim() + "\" has " + words.size() + " words. Key word: \"" + key + "\" " + phonetic(key)
                + ". In " + language + ": " + translate(text, language);
        }
        int syllables = Math.max(1, text.toLowerCase(Locale.ROOT).split("[aeiouy]+", -1).length - 1);
        return text.trim() + " " + phonetic(text) + ": " + text.trim().length() + " letters, " + syllables + " syllable(s). In "
            + language + ": " + translate(text, language) + ". Example: I would like to use \"" + text.trim() + "\" in a sentence today.";
    }

    private String emoji(String keywords) {
        StringBuilder found = new StringBuilder();
        for (String word : StubApiServer.words(keywords)) {
            String emoji = server.catalog.emoji(word);
            found.append(emoji == null ? "" : emoji);
        }
        return found.length() > 0 ? found.toString() : EMOJI_POOL[Math.floorMod(keywords.hashCode(), EMOJI_POOL.length)];
    }

    // ---- audio ----

    private String storeUpload(Map<String, Object> parts) throws ApiError {
        if (!(parts.get("file") instanceof byte[])) {
            throw new ApiError(Accounts.BAD_REQUEST, "the multipart body has no \"file\" part");
        }
        String name = String.valueOf(parts.get("file.filename"));
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "mp3";
        return server.storeFile((byte[]) parts.get("file"), extension);
    }

    /** The stub's own audio carries its text; for any other recording only its length can be told. */
    private static String transcript(byte[] audio) {
        String text = Wav.text(audio);
        return text != null ? text : String.format(Locale.ROOT, "(voice message, %.1f seconds)", Wav.seconds(audio));
    }

    /**
     * Scores each word of content: against the text of the stub's own audio when it has one (words heard score
     * high, missing ones low), otherwise by how well the recording's length fits the text.
     */
    private JsonObject evaluate(String url, String content) throws ApiError {
        List<String> words = StubApiServer.words(content);
        if (words.isEmpty()) {
            throw new ApiError(Accounts.BAD_REQUEST, "content is required");
        }
        byte[] audio = server.fileForUrl(url);
        String heard = audio == null ? null : Wav.text(audio);
        Set<String> heardWords = new HashSet<>();
        for (String word : StubApiServer.words(heard)) {
            heardWords.add(word.toLowerCase(Locale.ROOT));
        }
        int letters = 0;
        for (String word : words) {
            letters += word.length();
        }
        double expected = Math.max(0.3, (letters + words.size()) * Wav.UNIT);
        int fluency = audio == null ? 0 : clamp(100 - Math.abs(Math.log(Wav.seconds(audio) / expected)) * 80);
        JsonArray list = new JsonArray();
        int sum = 0;
        int matched = 0;
        for (String word : words) {
            boolean hit = heardWords.contains(word.toLowerCase(Locale.ROOT));
            matched += hit ? 1 : 0;
            int score = heard != null ? (hit ? clamp(98 - word.length()) : 35) : clamp(fluency - Math.max(0, word.length() - 6) * 4);
            sum += score;
            JsonObject entry = new JsonObject();
            entry.addProperty("word", word);
            entry.addProperty("totalScore", score);
            list.add(entry);
        }
        int accuracy = sum / words.size();
        int standard = heard != null ? 100 * matched / words.size() : fluency;
        JsonObject res = new JsonObject();
        res.addProperty("totalScore", (accuracy * 2 + fluency + standard) / 4);
        res.addProperty("accuracyScore", accuracy);
        res.addProperty("standardScore", standard);
        res.addProperty("fluencyScore", fluency);
        res.add("wordEvaluateList", list);
        res.addProperty("audioUrl", url == null ? "" : url);
        return res;
    }

    private static int clamp(double score) {
        return (int) Math.round(Math.max(0, Math.min(100, score)));
    }
}
