// Stand-in for RongCloud IMKit's ProviderTag (io.rong.imkit.model), not served by any registry: binds a message template to its message class.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean showSummaryWithName() default true;

    boolean showReadState() default false;

    boolean showProgress() default true;

    boolean showWarning() default true;
}
