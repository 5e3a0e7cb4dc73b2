/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (IMLib 2.x API): names a message content
 * class's object name (the type name on the wire) and how the store treats it.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Kept in the message store. */
    int ISPERSISTED = 1;
    /** Counted as unread until its conversation is read. */
    int ISCOUNTED = 2;

    /** Object name, e.g. "app:repairTodo". */
    String value();

    int flag() default ISPERSISTED | ISCOUNTED;
}
