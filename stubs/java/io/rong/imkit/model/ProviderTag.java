/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.model.ProviderTag (IMKit 2.x API): put on a message
 * provider, names the content class it renders. RongIM.registerMessageTemplate reads it.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Read receipts are not kept by the stand-in, so this is recorded only. */
    boolean showReadState() default false;
}
