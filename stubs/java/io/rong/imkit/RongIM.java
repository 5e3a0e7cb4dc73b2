/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (IMKit 2.x API). The RongCloud IM service
 * cannot be had here, so this keeps one in-memory message store in the app's process:
 *
 *  - Tokens. connect(token, callback) accepts a token of the form "rtoken-<userId>", which is what
 *    the server stand-in issues as "rtoken" at login ("rtoken-" + the user's rid). The token's user
 *    id is kept in a token -> user id map and reported through callback.onSuccess(userId), posted on
 *    the main thread. Any other token gets onTokenIncorrect().
 *  - Delivery. Messages reach the store as the IM server would deliver them, through
 *    RongIM.getInstance().deliver(type, targetId, senderUserId, objectName, jsonBytes) (decoded by
 *    the content class that registerMessageType registered for objectName, through its (byte[])
 *    constructor) or receive(Message) with a content object. Example:
 *        RongIM.getInstance().deliver(Conversation.ConversationType.PRIVATE, "admin", "admin",
 *                "app:repairTodo", repairSendOrderMessage.encode());
 *    Text typed in the conversation screen is stored as a sent message; nothing leaves the process.
 *  - Unread count. getTotalUnreadCount counts received messages whose @MessageTag flag has
 *    ISCOUNTED and whose conversation has not been opened since.
 *  - Screens. startPrivateChat/startGroupChat open io.rong.imkit.activity.ConversationActivity (the
 *    manifest must declare it), which lists the conversation's messages through the providers given
 *    to registerMessageTemplate (a tap calls the provider's onItemClick, a long press its
 *    onItemLongClick) and has a text box to send. io.rong.imkit.fragment.ConversationListFragment
 *    lists the conversations.
 *  - User and group names come from the cache filled by refreshUserInfoCache/refreshGroupInfoCache
 *    and from the providers set with setUserInfoProvider/setGroupInfoProvider.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIM {

    /** The server stand-in's token form: this prefix followed by the user's id (rid). */
    public static final String TOKEN_PREFIX = "rtoken-";

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /** Told (on the main thread) whenever stored messages or cached names change. */
    public interface OnChangedListener {
        void onChanged();
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Object LOCK = new Object();

    private static Context appContext;
    private static final Map<String, String> tokenUsers = new HashMap<>();
    private static String currentUserId;

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final Map<String, Group> groupInfoCache = new HashMap<>();
    private static final Set<String> userInfoAsked = new HashSet<>();
    private static final Set<String> groupInfoAsked = new HashSet<>();

    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    private static final List<Message> messages = new ArrayList<>();
    private static int lastMessageId;
    private static final Map<String, String> conversationTitles = new HashMap<>();
    private static final List<OnChangedListener> listeners = new CopyOnWriteArrayList<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageTemplate(new TextMessageItemProvider());
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Reports the token's user id to callback.onSuccess, or onTokenIncorrect, on the main thread. */
    public static RongIM connect(String token, final RongIMClient.ConnectCallback callback) {
        final String userId;
        synchronized (LOCK) {
            String known = token == null ? null : tokenUsers.get(token);
            if (known == null && token != null && token.startsWith(TOKEN_PREFIX)
                    && token.length() > TOKEN_PREFIX.length()) {
                known = token.substring(TOKEN_PREFIX.length());
                tokenUsers.put(token, known);
            }
            userId = known;
            if (userId != null) {
                currentUserId = userId;
            }
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (userId != null) {
                    callback.onSuccess(userId);
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
        return INSTANCE;
    }

    /** The id of the user of the last successful connect, or null. */
    public String getCurrentUserId() {
        synchronized (LOCK) {
            return currentUserId;
        }
    }

    // ---------------------------------------------------------------- user and group info

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (LOCK) {
            userInfoProvider = provider;
            cacheUserInfo = isCacheUserInfo;
            userInfoAsked.clear();
        }
        notifyChanged();
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        synchronized (LOCK) {
            groupInfoProvider = provider;
            cacheGroupInfo = isCacheGroupInfo;
            groupInfoAsked.clear();
        }
        notifyChanged();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (LOCK) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            userInfoAsked.remove(userInfo.getUserId());
        }
        notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (LOCK) {
            groupInfoCache.put(group.getId(), group);
            groupInfoAsked.remove(group.getId());
        }
        notifyChanged();
    }

    /**
     * The cached info, else the provider's answer when it is for this id (with caching on, the
     * provider is asked once per id until a refresh arrives), else null.
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfoProvider provider;
        boolean cache;
        synchronized (LOCK) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) {
                return cached;
            }
            provider = userInfoProvider;
            cache = cacheUserInfo;
            if (provider == null || (cache && userInfoAsked.contains(userId))) {
                return null;
            }
            userInfoAsked.add(userId);
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info == null || !userId.equals(info.getUserId())) {
            return null;
        }
        if (cache) {
            synchronized (LOCK) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /** As getUserInfo, for groups. */
    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        GroupInfoProvider provider;
        boolean cache;
        synchronized (LOCK) {
            Group cached = groupInfoCache.get(groupId);
            if (cached != null) {
                return cached;
            }
            provider = groupInfoProvider;
            cache = cacheGroupInfo;
            if (provider == null || (cache && groupInfoAsked.contains(groupId))) {
                return null;
            }
            groupInfoAsked.add(groupId);
        }
        Group group = provider.getGroupInfo(groupId);
        if (group == null || !groupId.equals(group.getId())) {
            return null;
        }
        if (cache) {
            synchronized (LOCK) {
                groupInfoCache.put(groupId, group);
            }
        }
        return group;
    }

    // ---------------------------------------------------------------- message types and templates

    /** Makes deliver() decode messages named by the class's @MessageTag value into that class. */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        MessageTag tag = messageContentClass.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(messageContentClass.getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            messageTypes.put(tag.value(), messageContentClass);
        }
    }

    /** Renders the content class named by the provider's @ProviderTag through this provider. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (LOCK) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for this content class, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> contentClass) {
        synchronized (LOCK) {
            return templates.get(contentClass);
        }
    }

    // ---------------------------------------------------------------- the message store

    /**
     * Entry point for messages as the IM server delivers them: the body is decoded by the content
     * class registered for objectName. For a private conversation targetId is the other user's id.
     */
    public Message deliver(Conversation.ConversationType type, String targetId, String senderUserId,
                           String objectName, byte[] content) {
        Class<? extends MessageContent> contentClass;
        synchronized (LOCK) {
            contentClass = messageTypes.get(objectName);
        }
        if (contentClass == null) {
            throw new IllegalArgumentException("no message type registered for " + objectName);
        }
        MessageContent decoded;
        try {
            decoded = contentClass.getConstructor(byte[].class).newInstance((Object) content);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decode " + objectName, e);
        }
        Message message = Message.obtain(targetId, type, decoded);
        message.setSenderUserId(senderUserId);
        message.setObjectName(objectName);
        return receive(message);
    }

    /** Entry point for a received message with its content already built. */
    public Message receive(Message message) {
        return store(message, Message.MessageDirection.RECEIVE);
    }

    /** Stores a message the current user sends (the stand-in's conversation screen uses it). */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        return store(message, Message.MessageDirection.SEND);
    }

    private Message store(Message message, Message.MessageDirection direction) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(message.getContent().getClass().getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            if (message.getMessageDirection() == null) {
                message.setMessageDirection(direction);
            }
            if (message.getObjectName() == null) {
                message.setObjectName(tag.value());
            }
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                if (message.getSenderUserId() == null) {
                    message.setSenderUserId(currentUserId);
                }
                message.setRead(true);
            } else {
                if (message.getSenderUserId() == null
                        && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    message.setSenderUserId(message.getTargetId());
                }
                message.setRead((tag.flag() & MessageTag.ISCOUNTED) == 0);
            }
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                message.setMessageId(++lastMessageId);
                messages.add(message);
            }
        }
        notifyChanged();
        return message;
    }

    /** The stored messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        synchronized (LOCK) {
            for (Message message : messages) {
                if (isOf(message, type, targetId)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** The conversations that have messages, of the given types (all types if none), newest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0
                ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
        Map<String, Conversation> byKey = new LinkedHashMap<>();
        Map<String, String> titles;
        synchronized (LOCK) {
            for (Message message : messages) {
                if (!wanted.contains(message.getConversationType())) {
                    continue;
                }
                String key = key(message.getConversationType(), message.getTargetId());
                Conversation conversation = byKey.get(key);
                if (conversation == null) {
                    conversation = new Conversation(message.getConversationType(), message.getTargetId());
                    byKey.put(key, conversation);
                }
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()) {
                    conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                }
                conversation.setLatestMessage(message.getContent());
                conversation.setLatestMessageId(message.getMessageId());
                conversation.setObjectName(message.getObjectName());
                conversation.setSenderUserId(message.getSenderUserId());
                conversation.setSentTime(message.getSentTime());
            }
            titles = new HashMap<>(conversationTitles);
        }
        List<Conversation> result = new ArrayList<>(byKey.values());
        for (Conversation conversation : result) {
            String title = getTitle(conversation.getConversationType(), conversation.getTargetId());
            if (title == null) {
                title = titles.get(key(conversation.getConversationType(), conversation.getTargetId()));
            }
            conversation.setConversationTitle(title != null ? title : conversation.getTargetId());
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    /** The group's name for a group conversation, else the user's name; null when unknown. */
    public String getTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = getGroupInfo(targetId);
            return group != null ? group.getName() : null;
        }
        UserInfo userInfo = getUserInfo(targetId);
        return userInfo != null ? userInfo.getName() : null;
    }

    /** Marks the conversation's received messages read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (LOCK) {
            for (Message message : messages) {
                if (isOf(message, type, targetId) && !message.isRead()) {
                    message.setRead(true);
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyChanged();
        }
    }

    public void getTotalUnreadCount(final RongIMClient.ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (LOCK) {
            for (Message message : messages) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()) {
                    count++;
                }
            }
        }
        final int total = count;
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(total);
                }
            }
        });
    }

    /** Removes the messages with these ids; callback may be null. */
    public void deleteMessages(int[] messageIds, final RongIMClient.ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                    }
                }
            });
            return;
        }
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        synchronized (LOCK) {
            Iterator<Message> it = messages.iterator();
            while (it.hasNext()) {
                if (ids.contains(it.next().getMessageId())) {
                    it.remove();
                }
            }
        }
        notifyChanged();
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    // ---------------------------------------------------------------- screens

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** Opens ConversationActivity with the data rong://<package>/conversation/<type>?targetId=&title=. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (title != null) {
            synchronized (LOCK) {
                conversationTitles.put(key(type, targetId), title);
            }
        }
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.setData(uri.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- change listeners

    public void addOnChangedListener(OnChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnChangedListener(OnChangedListener listener) {
        listeners.remove(listener);
    }

    private static void notifyChanged() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (OnChangedListener listener : listeners) {
                    listener.onChanged();
                }
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isOf(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type
                && (targetId == null ? message.getTargetId() == null : targetId.equals(message.getTargetId()));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }
}
