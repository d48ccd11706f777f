// Stand-in for RongCloud IMKit's ConversationProviderTag (io.rong.imkit.model), not served by any registry: binds a conversation-list template to a conversation type.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationProviderTag {
    /** The ConversationType's name, e.g. "private". */
    String conversationType();

    int portraitPosition() default 1;
}
