// Stand-in for the shipper app's backend (core: StubServer), area: messages (system broadcasts and
// per-user order notices), feedback, service phone number. Other areas post notices through send().
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

final class Messages {
    private final StubServer s;
    final Table messages, feedback;

    Messages(StubServer s, JsonObject seed) {
        this.s = s;
        messages = new Table(seed.get("messages"));  // userId "" = to everyone
        feedback = new Table(null);
        s.on("message/getPage", this::list);
        s.on("baseFeedback/addFeedback", this::addFeedback);
        s.on("index/getCallNum", r -> s.config.get("callNum").getAsString());
    }

    /** type "1" system, "2" order. */
    void send(String userId, String type, String title, String subhead) {
        if (userId == null || userId.isEmpty()) return;
        messages.insert(new Row().with("userId", userId, "type", type, "title", title, "subhead", subhead, "crtTime", now()));
    }

    private Object list(Req r) {
        User u = s.user(r);
        String type = r.opt("type");
        return page(r, messages.newest(m -> (m.is("userId", u.id) || m.is("userId", ""))
                && (type.isEmpty() || m.is("type", type))));
    }

    private Object addFeedback(Req r) {
        User u = s.user(r);
        feedback.insert(new Row().with("userId", u.id, "type", r.str("type"), "content", r.str("content"), "crtTime", now()));
        return null;
    }
}
