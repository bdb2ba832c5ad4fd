// Stand-in for RongCloud's Conversation (io.rong.imlib.model, IMKit 2.x API): only the
// ConversationType enum, whose getName() is the lower-case name used as a map key.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
