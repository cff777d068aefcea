/*
 * Tests the article list screen and the article page against a database filled before each test.
 * It holds three Arabic articles, two of them in category 1, and one English article, and a tiny
 * PNG is served at the image address so thumbnails can load. Background work is awaited with until
 * or finishTasks before any check.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import databaseHelpers.Article;
import databaseHelpers.DatabaseHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ViewAdapters.CategoryAdapter;
import ViewAdapters.CategoryAdapterEn;

public class ArticlesTest extends AppTestBase {
    static final String IMAGE = "http://www.imagehost.example/a.png";
    DatabaseHelper db;

    /**
     * The id is the date's last day digit, so it must stay a single digit; the body is "body of "
     * plus the title, which the preview and page checks compare against.
     */
    static Article article(int id, String title, int cat) {
        Article a = new Article(id, "2026-12-0" + id + " 09:00", title, "long " + title, "body of " + title, 1, cat, 0);
        a.setThumb(IMAGE);
        a.setImage(IMAGE);
        return a;
    }

    @Before
    public void storeArticles() throws Exception {
        db = new DatabaseHelper(context());
        db.AddArticle(article(3, "ar three", 1));
        db.AddArticle(article(5, "ar five", 1));
        db.AddArticle(article(6, "ar other category", 2));
        db.AddArticleEN(article(4, "en four", 1));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so BitmapFactory decodes it and the view ends up with a BitmapDrawable.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        serve(IMAGE, png.toByteArray());
    }

    CategoryList open(boolean refresh) {
        // The screen reads this static flag while setup runs, so it must be set before
        // buildActivity; true makes it fetch the feed.
        CategoryList.refresh = refresh;
        return Robolectric.buildActivity(CategoryList.class).setup().get();
    }

    @Test
    public void arabicListShowsCategoryOneWithPreviewAndThumbnail() throws Exception {
        ListView list = open(false).findViewById(R.id.list);
        assertTrue(list.getAdapter() instanceof CategoryAdapter);
        // Two rows: ids 3 and 5 are in category 1, while id 6 is in category 2 and the English
        // article is in another table.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("ar five", rowText(list, 1, R.id.text));
        // The body "body of ar five" is 15 characters, under the 100-character cut, so the whole
        // body shows with "...\n" added.
        assertEquals("body of ar five...\n", rowText(list, 1, R.id.text1));
        assertEquals("2026-12-05 09:00", rowText(list, 1, R.id.text2));
        ImageView thumb = list.getAdapter().getView(0, null, list).findViewById(R.id.image);
        // The bitmap is decoded on the loader's executor and posted to the main looper, so the
        // check must keep idling the looper until it lands.
        assertTrue(until(() -> thumb.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void tappingTheSecondRowOpensThatArticle() {
        CategoryList screen = open(false);
        ListView list = screen.findViewById(R.id.list);
        // The click runs CategoryAdapter.onClick, which reads the Article stored as the row's tag.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Row 1 is article 5, and its id is passed as the string "5".
        assertEquals("5", next.getStringExtra(CategoryList.SELECTED_Article));

        ArticleActivity page = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
        assertEquals("ar five", ((TextView) page.findViewById(R.id.textView1)).getText().toString());
        assertEquals("2026-12-05 09:00", ((TextView) page.findViewById(R.id.textView2)).getText().toString());
        assertEquals("body of ar five", ((TextView) page.findViewById(R.id.textView3)).getText().toString());
    }

    @Test
    public void englishListOpensTheEnglishArticle() throws Exception {
        // Language preference 1 makes the screen use the English adapter and the English table.
        context().getSharedPreferences("prefName", 0).edit().putInt("lang", 1).commit();
        CategoryList screen = open(false);
        ListView list = screen.findViewById(R.id.list);
        assertTrue(list.getAdapter() instanceof CategoryAdapterEn);
        assertEquals("en four", rowText(list, 0, R.id.text));
        list.getAdapter().getView(0, null, list).performClick();

        ArticleActivity page = Robolectric.buildActivity(ArticleActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("body of en four", ((TextView) page.findViewById(R.id.textView3)).getText().toString());
        ImageView image = page.findViewById(R.id.imageView1);
        assertTrue(until(() -> image.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void updateReplacesTheArabicArticlesUnderAProgressDialog() throws Exception {
        // One article in category 1; after the update it should be the only Arabic row.
        serve("http://news-site.example/ar/article/xml.html", "<articles><article><id>9</id><date>d</date>"
                + "<title>fresh</title><longTitle>l</longTitle><body>b</body><status>1</status>"
                + "<category>1</category><views>2</views><thumb>t</thumb><image>i</image></article></articles>");
        ListView list = open(true).findViewById(R.id.list);
        finishTasks();
        // finishTasks has run the task's result on the main thread, so the progress dialog must
        // already be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("fresh", rowText(list, 0, R.id.text));
        // After the update, the English category 1 still holds exactly one article.
        assertEquals(1, db.getArticlesByCategoryEN(1).size());
    }

    @Test
    public void missingImageKeepsTheStub() throws Exception {
        ImageView view = new ImageView(context());
        new ImageLoader.ImageLoader_2(context()).DisplayImage("http://www.imagehost.example/none.png", view);
        // none.png is never written, so the fetch fails and nothing is posted. The sleep and the
        // extra idle give a late post time to run before the stub is checked.
        assertTrue(until(() -> requested("none.png")));
        Thread.sleep(200);
        until(() -> true);
        assertEquals(R.drawable.stub, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
