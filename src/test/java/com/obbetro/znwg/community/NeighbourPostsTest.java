/*
 * Robolectric tests drive the neighbourhood-post screens against the stub server's in-memory
 * store. Each test plants any posts it needs straight into the store with newPost, logs in,
 * launches a screen and taps through it. It then checks the result twice: in the screen's texts
 * and toasts, and in the same JSON objects the server reads and changes. Any test code that reads
 * or changes the store holds the store's lock, and holding that lock also keeps the server from
 * answering until it is released.
 */
package com.obbetro.znwg.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.CommunityDnamicActivity;
import com.obbetro.znwg.ui.activity.DynamicCaptureDetatilsActivity;
import com.obbetro.znwg.ui.activity.DynamicCommentActivity;
import com.obbetro.znwg.ui.activity.DynamicReleaseDetailActivity;
import com.obbetro.znwg.ui.activity.MyDynamicActivity;
import com.obbetro.znwg.ui.activity.PublishDynamicActivity;
import com.obbetro.znwg.ui.activity.PublishDynamicH5Activity;
import com.obbetro.znwg.ui.activity.ReleaseCommunityDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Neighbourhood posts: browse, the detail with comments, replies, likes and shares, publishing, my posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NeighbourPostsTest extends CommunityTestBase {

    /**
     * Every post made by newPost carries this typeId, and the detail test passes it as the typeId
     * extra when it opens a post without the list.
     */
    private static final String COLUMN = "56948275-6b1f-4c10-a7e9-b130a6d85e01";

    @Test
    public void residentPostIsLikedCommentedRepliedAndShared() throws Exception {
        // The nanoTime suffix keeps the title unique among posts in the store, so waitText and
        // clickText find this post and no other.
        JsonObject post = newPost("other", "name", "陈静", "title", "周末二手集市 " + System.nanoTime(),
                "isHtml", true, "content", "<p>周六上午在广场摆摊。</p>");
        String title = Store.str(post, "title");
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(CommunityDnamicActivity.class, new Intent());
        waitText(list, title);
        drain();
        clickText(list, title);
        // The origin extra is checked on the started intent before follow opens the detail screen
        // from it.
        Intent opened = nextStarted();
        assertEquals("other", opened.getStringExtra("origin"));
        DynamicCaptureDetatilsActivity detail = (DynamicCaptureDetatilsActivity) follow(opened);
        WebView web = detail.findViewById(R.id.new_show_img_web);
        // The HTML body reaches the WebView through loadDataWithBaseURL, so the test waits for
        // that call before checking the text.
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 8000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("周六上午在广场摆摊。"));

        click(detail.findViewById(R.id.linli_zan_ll));
        // A like shows as the count going to "1" and as the manager's uid in the post's zans
        // array.
        runUntil(() -> "1".equals(text(detail, R.id.linli_details_zan_num_tv)), 8000);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uidOf(MANAGER), Store.str(Store.array(post, "zans").get(0).getAsJsonObject(), "uid"));
        // The second tap's toast is checked right after the tap, with no runUntil.
        click(detail.findViewById(R.id.linli_zan_ll));
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());

        comment(detail, R.id.linli_details_write_comment_ll, "我也想去");
        waitText(detail, "我也想去");
        assertTrue(texts(decor(detail)).contains("王经理"));
        assertEquals("1", text(detail, R.id.linli_message_num_tv));
        View commentRow = findText(detail.findViewById(R.id.news_comment_recycler_view), "我也想去");
        while (commentRow.findViewById(R.id.item_comment_linli_add_ll) == null) commentRow = (View) commentRow.getParent();
        comment(detail, commentRow.findViewById(R.id.item_comment_linli_add_ll), "几点开始？");
        // A reply shows as "name: text" under its comment.
        waitText(detail, "王经理: 几点开始？");
        // Reads the post's comments[0].replies[0].content in the store.
        assertEquals("几点开始？", Store.str(Store.array(Store.array(post, "comments").get(0).getAsJsonObject(), "replies")
                .get(0).getAsJsonObject(), "content"));

        click(detail.findViewById(R.id.linli_share_ll));
        // The share popup lists targets as texts; tapping "微信" is what raises the share count.
        clickText(latestPopup().getContentView(), "微信");
        runUntil(() -> "1".equals(text(detail, R.id.linli_share_num_tv)), 8000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // newPost stores shareCount as the string "0", so the count is compared as the string "1".
        assertEquals("1", Store.str(post, "shareCount"));
    }

    @Test
    public void emptyCommentIsRefusedAndALikeTheServerRefusesIsUndone() throws Exception {
        JsonObject post = newPost("other", "name", "陈静", "title", "t", "isHtml", true, "content", "<p>x</p>");
        loginAs(MANAGER, MANAGER_PASSWORD);
        // These extras are built by hand so the detail screen opens straight from the intent,
        // without the list.
        Intent intent = new Intent().putExtra("fromType", "1").putExtra("origin", "other").putExtra("typeId", COLUMN)
                .putExtra("dynamicId", Store.str(post, "dynamicId"));
        DynamicCaptureDetatilsActivity detail;
        synchronized (StubServer.store()) {
            // Share before the post has arrived (the server waits on the store) does nothing.
            detail = launch(DynamicCaptureDetatilsActivity.class, intent);
            click(detail.findViewById(R.id.linli_share_ll));
        }
        // Once the lock is released the post loads, and a like count of "0" shows that it has
        // arrived.
        runUntil(() -> "0".equals(text(detail, R.id.linli_details_zan_num_tv)), 8000);
        // Blank input counts as empty: only the toast follows, and no comment is stored.
        comment(detail, R.id.linli_details_write_comment_ll, "  ");
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.array(post, "comments").size());

        // Liked meanwhile on another phone: the server refuses a second like.
        synchronized (StubServer.store()) {
            // The manager's uid goes into zans directly while the screen still shows 0 likes, so
            // the tap sends a like that the server refuses.
            Store.array(post, "zans").add(Reply.obj("uid", uidOf(MANAGER), "time", "2024-05-01 10:00:00"));
        }
        click(detail.findViewById(R.id.linli_zan_ll));
        runUntil(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // The refused like adds no entry: only the one added above remains.
        assertEquals(1, Store.array(post, "zans").size());
    }

    @Test
    public void publishedPostWithPhotosShowsInMyPostsAndIsDeleted() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        PublishDynamicActivity publish = launch(PublishDynamicActivity.class, new Intent());
        click(publish.findViewById(R.id.common_title_right_tv));
        // Content is checked first and pictures second, so each empty case gets its own toast.
        assertEquals("请填写动态内容", ShadowToast.getTextOfLatestToast());
        String content = "绿化带修剪完毕 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_content)).setText(content);
        click(publish.findViewById(R.id.common_title_right_tv));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // A photo where the picker looks: the camera folder the screen names.
        File dir = new File(Environment.getExternalStorageDirectory(), "znwg");
        dir.mkdirs();
        // Writes the bytes of the PNG constant as a file the picker will list.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "garden.png"))) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ViewGroup photos = publish.findViewById(R.id.bga_imgs);
        drain();
        // The photo layout's last child is tapped, and nextStarted picks up the picker it starts.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = nextStarted();
        Activity picker = follow(pick);
        GridView grid = findAll(decor(picker), GridView.class, new ArrayList<>()).get(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The confirm button's label begins with the number of chosen photos, here 1.
        clickText(decor(picker), "确定(1/");
        // Robolectric does not deliver activity results on its own, so the picker's result is
        // handed back to the publish screen with the pick intent.
        shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) photos).getItemCount());

        click(publish.findViewById(R.id.common_title_right_tv));
        // On success the publish screen finishes itself.
        runUntil(publish::isFinishing, 10000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Finds the stored post by its unique content; pics holds ids that the store resolves to
        // the uploaded picture bytes.
        JsonObject stored = row("posts", "content", content);
        JsonArray pics = Store.array(stored, "pics");
        assertEquals(1, pics.size());
        assertTrue(StubServer.store().picture(pics.get(0).getAsString()).bytes.length > 0);
        // The post is stored under community cm001, the same community newPost uses.
        assertEquals("cm001", Store.str(stored, "communityId"));

        Activity mine = launch(MyDynamicActivity.class, new Intent());
        waitText(mine, content);
        View row = row(mine, content);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bga_photos).getVisibility());
        click(row.findViewById(R.id.iv_delete));
        runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(texts(decor(mine)).contains(content));
        // Deleting removes the post from the list and from the store, so the lookup returns null.
        assertNull(row("posts", "content", content));
    }

    @Test
    public void commentsOnMyPostsOpenThePost() throws Exception {
        // Origin "wuyeperson" and the manager's uid make this one of the manager's own posts.
        JsonObject post = newPost("wuyeperson", "uid", uidOf(MANAGER), "content", "快递柜已安装 " + System.nanoTime());
        String comment = "放在哪里了？" + System.nanoTime();
        synchronized (StubServer.store()) {
            // Added under the lock with an empty replies array, like a comment made through the
            // app.
            Store.array(post, "comments").add(Reply.obj("commentId", "cx" + System.nanoTime(), "name", "刘芳",
                    "header", "", "content", comment, "date", "2099-01-01 10:00:00", "replies", new JsonArray()));
        }
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity messages = launch(DynamicCommentActivity.class, new Intent());
        waitText(messages, comment);
        assertTrue(texts(row(messages, comment)).contains("刘芳"));
        drain();
        clickText(messages, comment);
        Intent opened = nextStarted();
        // fromType "2" and no dynamicContent extra: the detail screen has to fetch the post by
        // itself.
        assertEquals("2", opened.getStringExtra("fromType"));
        assertNull(opened.getSerializableExtra("dynamicContent"));
        Activity detail = follow(opened);
        waitText(detail, Store.str(post, "content"));
        assertEquals("王经理", text(detail, R.id.tv_nickname));
        assertTrue(texts(decor(detail)).contains(comment));
    }

    @Test
    public void templatePageAndTheScreensTheHostStarts() throws Exception {
        // Logged in as the worker; the title image opens the template page.
        loginAs(WORKER, WORKER_PASSWORD);
        Activity list = launch(CommunityDnamicActivity.class, new Intent());
        drain();
        click(list.findViewById(R.id.common_title_img));
        Activity template = follow(nextStarted());
        assertTrue(template instanceof PublishDynamicH5Activity);
        assertEquals("http://home.host.example/wx/moduletemp/listTemplate",
                shadowOf((WebView) template.findViewById(R.id.progress_webview)).getLastLoadedUrl());

        // These screens are launched directly, and only their titles or layout are checked.
        Activity release = launch(ReleaseCommunityDynamicActivity.class, new Intent());
        assertEquals("发布动态", text(release, R.id.common_title_tv));
        assertEquals("发表", text(release, R.id.common_title_right_tv));
        Activity stub = launch(DynamicReleaseDetailActivity.class, new Intent());
        assertTrue(stub.findViewById(R.id.news_refreshLayout) != null);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the comment box from a view, writes the text and publishes it. */
    private static void comment(Activity a, int openerId, String text) {
        // Looks up the opener view by id and hands it on to the other overload.
        comment(a, a.findViewById(openerId), text);
    }

    /**
     * Serves both top-level comments and replies: whichever view is tapped opens the same popup
     * with a comment box and a publish button.
     */
    private static void comment(Activity a, View opener, String text) {
        click(opener);
        View box = latestPopup().getContentView();
        ((EditText) box.findViewById(R.id.et_comment)).setText(text);
        click(box.findViewById(R.id.tv_publish));
    }

    /** A post in 翠湖花园's column, made outside the app (fields after the origin as key/value pairs). */
    private static JsonObject newPost(String origin, Object... fields) {
        // Starts from default fields, then copies in the given key/value pairs; Gson's add
        // replaces a key already set, so any default can be overridden.
        Store store = StubServer.store();
        synchronized (store) {
            JsonObject p = Reply.obj("dynamicId", store.newId("dt"), "communityId", "cm001", "typeId", COLUMN,
                    "origin", origin, "pics", new JsonArray(), "publishTime", "2099-01-01 09:00:00", "shareCount", "0",
                    "zans", new JsonArray(), "comments", new JsonArray());
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : Reply.obj(fields).entrySet()) p.add(e.getKey(), e.getValue());
            // The finished post joins the posts table while the lock is held, so the server never
            // sees it half built. The object is returned and stays the same one the server
            // changes, so tests read likes and comments from it.
            store.table("posts").add(p);
            return p;
        }
    }

    /**
     * Base64 image bytes that the publish test writes into the folder the picker reads.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OQQ0AAAgEoAtlOCMayxbOBxsBSPW8EiEhISEhISEhISEhISEhISEhISEhISEhISGhOwsyMxTERrqXiQAAAABJRU5ErkJggg==";
}
