// Stand-in for RongCloud IMLib's MentionedInfo (io.rong.imlib.model), not served by any registry: the @-mentions of a text message.
package io.rong.imlib.model;

public class MentionedInfo {
}
