/*
 * Keeps a local SQLite store of news content: categories, full articles, brief articles and
 * breaking-news items, with EN tables that repeat the Articles and BreakingNews layouts. On first
 * open, SQLiteOpenHelper calls onCreate, which builds the tables, a view and an insert trigger,
 * then seeds eight category rows; onUpgrade drops everything and rebuilds. Each Add method maps a
 * model object onto ContentValues and inserts one row. Each get method runs a query, walks the
 * cursor from first row to after-last, and rebuilds model objects column by column. Dates are
 * stored as the model's own string, except for brief articles, which go through
 * Helpers.dateTimeFormat in both directions.
 */
package databaseHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import galneNex.Helpers;

import java.util.Date;
import java.util.Vector;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Database file name, passed to the superclass with schema version 1. Raising that version
	 * makes the platform call onUpgrade, which wipes every stored row.
	 */
	static final String dbName="demoDB";
	static final String bnewsTable="BreakingNews";
	static final String ArticleTable="Articles";
	static final String categoriesTable="Categories";
	static final String BArticleTable="BArticles";
	static final String viewArts="ViewArts";
	
	static final String colCat_ID="CAT_ID";
	static final String colCat_Name="CAT_Name";
	static final String colCat_Desc="CAT_DESC";
	
		/**
		 * Brief-article columns. Except for thumb_url, these hold the same strings as their
		 * colArt_ counterparts, so onCreate and getBriefArticlesByCategory can mix the two sets
		 * and still name the same BArticles columns.
		 */
		static final String colBArt_ID="ArticleID";
		static final String colBArt_pub_date="PUBLISH_DATE";
		static final String colBArt_Title="ArticleTitle";
		static final String colBArt_Long_Title="ArticleLong_Title";
		
		static final String colBArt_Cat_ID="ArticleCat_ID";
        static final String colBArt_thumb="thumb_url";
	
	
		/**
		 * Full-article columns, shared by Articles and ArticlesEN. Both tables are built from
		 * these constants, so renaming one changes both schemas and every reader below.
		 */
		static final String colArt_ID="ArticleID";
		static final String colArt_pub_date="PUBLISH_DATE";
		static final String colArt_Title="ArticleTitle";
		static final String colArt_Long_Title="ArticleLong_Title";
		static final String colArt_Body="ArticleBody";
		static final String colArt_Status="ArticleStatus";
		static final String colArt_Cat_ID="ArticleCat_ID";
		static final String colArt_View_Count="ArticleView_Count";
        static final String colArt_Image="ArticleImage";
        static final String colArt_Thumb="ArticleThumb";
	
	/**
	 * Breaking-news columns, shared by BreakingNews and BreakingNewsEN. PUB_DATE is VARCHAR, so
	 * the date is kept as whatever string the model supplies.
	 */
	static final String colBnews_ID="BNEWS_ID";
	static final String colBnews_pub_date="PUB_DATE";
	static final String colBnews_Text="BNEWS_TEXT";
	static final String colBnews_Status="BNEWS_Status";
	
	/**
	 * The null argument selects the default cursor factory. The database is opened lazily, on the
	 * first getWritableDatabase or getReadableDatabase call.
	 */
	public DatabaseHelper(Context context) {
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Category ids are not generated; they are the explicit integers that InsertCats supplies.
		// The name and description columns are spelled literally and must match colCat_Name and
		// colCat_Desc.
		db.execSQL("CREATE TABLE "+categoriesTable+" ("+colCat_ID+" INTEGER PRIMARY KEY , CAT_Name VARCHAR(45) , CAT_DESC VARCHAR(100))");
		
		
		// BArticles uses a BIGINT primary key, which in SQLite is not a rowid alias. Inserting an
		// ArticleID that already exists therefore fails instead of replacing the row.
		db.execSQL("CREATE TABLE "+BArticleTable+" ("+colArt_ID+" BIGINT PRIMARY KEY, "+colBArt_Title+" TEXT, "+colBArt_pub_date+" DATE, "+colArt_Long_Title+" TEXT, "+colBArt_thumb+" TEXT, "+colArt_Cat_ID+" INTEGER NOT NULL ,FOREIGN KEY ("+colArt_Cat_ID+") REFERENCES "+categoriesTable+" ("+colCat_ID+"))");

		// Articles and ArticlesEN share this exact column list, and the readers depend on that. A
		// column added to one table must also be added to the other and to both Add and get paths.
		db.execSQL("CREATE TABLE "+ArticleTable+" ("+colArt_ID+" BIGINT PRIMARY KEY, "+colArt_Title+" TEXT, "+colArt_pub_date+" DATE, "+colArt_Long_Title+" TEXT, "+colArt_Body+" TEXT, "+colArt_Image+
                " TEXT, "+colArt_Thumb+" TEXT, "+colArt_Status+" INTEGER, "+colArt_Cat_ID+" INTEGER NOT NULL ,"+colArt_View_Count+" INTEGER ,FOREIGN KEY ("+colArt_Cat_ID+") REFERENCES "+categoriesTable+" ("+colCat_ID+"))");

		db.execSQL("CREATE TABLE "+"ArticlesEN"+" ("+colArt_ID+" BIGINT PRIMARY KEY, "+colArt_Title+" TEXT, "+colArt_pub_date+" DATE, "+colArt_Long_Title+" TEXT, "+colArt_Body+" TEXT, "+colArt_Image+
                " TEXT, "+colArt_Thumb+" TEXT, "+colArt_Status+" INTEGER, "+colArt_Cat_ID+" INTEGER NOT NULL ,"+colArt_View_Count+" INTEGER ,FOREIGN KEY ("+colArt_Cat_ID+") REFERENCES "+categoriesTable+" ("+colCat_ID+"))");
		
		// INTEGER PRIMARY KEY makes BNEWS_ID the rowid alias. getLastNewsId takes max() over these
		// ids.
		db.execSQL("CREATE TABLE "+bnewsTable+" ("+colBnews_ID+" INTEGER PRIMARY KEY , "+colBnews_pub_date+" VARCHAR(45) , "+colBnews_Text+" TEXT , "+colBnews_Status+" VARCHAR(200))");
		db.execSQL("CREATE TABLE "+"BreakingNewsEN"+" ("+colBnews_ID+" INTEGER PRIMARY KEY , "+colBnews_pub_date+" VARCHAR(45) , "+colBnews_Text+" TEXT , "+colBnews_Status+" VARCHAR(200))");

		// The view exposes the article id as _id, the column name Android's CursorAdapter expects.
		// Because of the inner join, articles whose category row is missing do not appear in the
		// view or in getArticlesCount.
		db.execSQL("CREATE VIEW "+viewArts+" AS SELECT "+ArticleTable+"."+colArt_ID+" AS _id, "+ArticleTable+"."+colArt_Title+", "+ArticleTable+"."+colArt_Cat_ID+", "+categoriesTable+"."+colCat_ID+" FROM "+ArticleTable+" JOIN "+categoriesTable+" ON "+ArticleTable+"."+colArt_Cat_ID+" ="+categoriesTable+"."+colCat_ID+"");
		// Before each insert into Articles (only that table), the trigger looks up the category
		// id. If it finds none, RAISE(ABORT) cancels the row with the message 'Foreign Key
		// Violation'.
		db.execSQL("CREATE TRIGGER fk_artcateg_categid  "+
				"BEFORE INSERT  ON "+ArticleTable+" FOR EACH ROW BEGIN " +
				"SELECT CASE WHEN ((SELECT "+colCat_ID+" FROM "+categoriesTable+" WHERE CAT_ID=new."+colArt_Cat_ID+" ) IS NULL) " +
				"THEN RAISE (ABORT,'Foreign Key Violation') END;  END;");
		// The categories must be present before any article insert, because the trigger rejects
		// articles whose category id is not found.
		InsertCats(db); 
	}
	
	/**
	 * A single ContentValues is reused. Each round of puts overwrites the same three keys, so
	 * every insert carries only the current id, name and description. The seed rows are ids 1 to
	 * 8, with names cycling A, B, C. The nullColumnHack argument never takes effect because cv is
	 * never empty.
	 */
	void InsertCats(SQLiteDatabase db){
		ContentValues cv=new ContentValues();
		cv.put(colCat_ID, 1);cv.put(colCat_Name, "A");cv.put(colCat_Desc,"AD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 2);cv.put(colCat_Name, "B");cv.put(colCat_Desc,"BD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 3);cv.put(colCat_Name, "C");cv.put(colCat_Desc,"CD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 4);cv.put(colCat_Name, "A");cv.put(colCat_Desc,"AD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 5);cv.put(colCat_Name, "B");cv.put(colCat_Desc,"BD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 6);cv.put(colCat_Name, "C");cv.put(colCat_Desc,"CD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 7);cv.put(colCat_Name, "A");cv.put(colCat_Desc,"AD");
		db.insert(categoriesTable, colCat_ID, cv);
		cv.put(colCat_ID, 8);cv.put(colCat_Name, "B");cv.put(colCat_Desc,"BD");
		db.insert(categoriesTable, colCat_ID, cv);
		
	}

	/**
	 * All data is discarded on any version change. IF EXISTS keeps missing objects from raising
	 * errors. The view is dropped explicitly because, unlike the trigger, it is not removed with
	 * its table, and CREATE VIEW in onCreate would otherwise fail.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + categoriesTable);
		db.execSQL("DROP TABLE IF EXISTS " + ArticleTable);
		db.execSQL("DROP TABLE IF EXISTS " + "ArticlesEN");
		db.execSQL("DROP TABLE IF EXISTS " + bnewsTable);
		db.execSQL("DROP TABLE IF EXISTS " + "BreakingNewsEN");
		db.execSQL("DROP TABLE IF EXISTS " + BArticleTable);
		db.execSQL("DROP TRIGGER IF EXISTS " + "dept_id_trigger");
		db.execSQL("DROP TRIGGER IF EXISTS " + "dept_id_trigger22");
		db.execSQL("DROP TRIGGER IF EXISTS " + "fk_artcateg_categid");
		db.execSQL("DROP VIEW IF EXISTS " + viewArts);
		onCreate(db);
	}
	
	/**
	 * The Ar methods empty the BreakingNews and Articles tables; the En methods empty their EN
	 * copies. Each deletes rows but keeps the table, and none of them touch BArticles or
	 * Categories.
	 */
	public void clearArBNews(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("Delete from "+bnewsTable);
	}
    public void clearArAr(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("Delete from "+ArticleTable);
	}

	public void clearEnBNews(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("Delete from "+"BreakingNewsEN");
	}
    public void clearEnAr(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("Delete from "+"ArticlesEN");
	}

	/**
	 * Counts through ViewArts, so only Articles rows with a matching category are included.
	 * ArticlesEN and BArticles are not counted. The full result is fetched just to read its size.
	 */
	public int getArticlesCount() {
		SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("Select * from "+viewArts, null);
        int x=cur.getCount();
		cur.close();
		return x;		
	}
	
	/**
	 * Stores the Article's publish date string unchanged. SQLiteDatabase.insert returns -1 rather
	 * than throwing when the trigger aborts the row or the ArticleID already exists, and that
	 * return value is ignored here. Closing the helper's shared instance makes the next helper
	 * call reopen the database.
	 */
	public void AddArticle(Article art){
		String date=art.getPublishDate();

        SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put(colArt_ID, art.getID());
		cv.put(colArt_pub_date, date);
		cv.put(colArt_Title, art.getTitle());
		cv.put(colArt_Long_Title, art.getLongTitle());
		cv.put(colArt_Body, art.getBody());
		cv.put(colArt_Status, art.getStatus());
		cv.put(colArt_Cat_ID, art.getCatId());
		cv.put(colArt_View_Count, art.getViewCount());
        cv.put(colArt_Image, art.getImage());
        cv.put(colArt_Thumb, art.getThumb());

		db.insert(ArticleTable, colArt_Body, cv);
		db.close();
	}
    /**
     * Same mapping as AddArticle, but into ArticlesEN. That table has no insert trigger, so the
     * category id is not checked; a duplicate ArticleID still makes the insert fail.
     */
    public void AddArticleEN(Article art){
        String date=art.getPublishDate();

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(colArt_ID, art.getID());
        cv.put(colArt_pub_date, date);
        cv.put(colArt_Title, art.getTitle());
        cv.put(colArt_Long_Title, art.getLongTitle());
        cv.put(colArt_Body, art.getBody());
        cv.put(colArt_Status, art.getStatus());
        cv.put(colArt_Cat_ID, art.getCatId());
        cv.put(colArt_View_Count, art.getViewCount());
        cv.put(colArt_Image, art.getImage());
        cv.put(colArt_Thumb, art.getThumb());

        db.insert("ArticlesEN", colArt_Body, cv);
        db.close();
    }
	
	/**
	 * Returns an open cursor over the ViewArts columns _id, ArticleTitle, ArticleCat_ID and
	 * CAT_ID. The caller owns it and must close it.
	 */
	Cursor getAllArticles() {
		SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM "+viewArts, null);
	}

	/**
	 * On an empty result, moveToFirst leaves the cursor after the last row, so the loop never runs
	 * and an empty Vector is returned. Numeric columns are read as strings and parsed. A NULL
	 * status, view count or category makes parseInt throw, and an ArticleID beyond the int range
	 * fails the same way.
	 */
	public Vector<Article> getArticlesByCategory(int cat) {
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+ArticleTable+" where "+colArt_Cat_ID+"="+cat, new String[]{ });
        cur.moveToFirst();
        Vector<Article> bn = new Vector<Article>();
        while (!cur.isAfterLast()) {
            int index=cur.getColumnIndex(colArt_ID);
            int id=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_Body);
            String body= cur.getString(index);
            index=cur.getColumnIndex(colArt_Title);
            String title= cur.getString(index);
            index=cur.getColumnIndex(colArt_Long_Title);
            String l_title= cur.getString(index);
            index=cur.getColumnIndex(colArt_Status);
            int status=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_View_Count);
            int viewCount=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_Cat_ID);
            int catID=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_pub_date);
            String date= cur.getString(index);
            // The constructor takes no image or thumb, so those two are applied afterwards through
            // setters.
            Article art=new Article(id,date,title,l_title,body,status,catID,viewCount);
            index=cur.getColumnIndex(colArt_Image);
            String image= cur.getString(index);
            art.setImage(image);
            index=cur.getColumnIndex(colArt_Thumb);
            String thumb= cur.getString(index);
            art.setThumb(thumb);
            bn.add(art);
            cur.moveToNext();
        }
		cur.close();
		return bn;
		
	}
    /**
     * Twin of getArticlesByCategory that reads ArticlesEN instead of Articles. Its empty-result
     * and parsing rules are the same.
     */
    public Vector<Article> getArticlesByCategoryEN(int cat) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+"ArticlesEN"+" where "+colArt_Cat_ID+"="+cat, new String[]{ });
        cur.moveToFirst();
        Vector<Article> bn = new Vector<Article>();
        while (!cur.isAfterLast()) {
            int index=cur.getColumnIndex(colArt_ID);
            int id=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_Body);
            String body= cur.getString(index);
            index=cur.getColumnIndex(colArt_Title);
            String title= cur.getString(index);
            index=cur.getColumnIndex(colArt_Long_Title);
            String l_title= cur.getString(index);
            index=cur.getColumnIndex(colArt_Status);
            int status=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_View_Count);
            int viewCount=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_Cat_ID);
            int catID=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colArt_pub_date);
            String date= cur.getString(index);
            Article art=new Article(id,date,title,l_title,body,status,catID,viewCount);
            index=cur.getColumnIndex(colArt_Image);
            String image= cur.getString(index);
            art.setImage(image);
            index=cur.getColumnIndex(colArt_Thumb);
            String thumb= cur.getString(index);
            art.setThumb(thumb);
            bn.add(art);
            cur.moveToNext();
        }
        cur.close();
        return bn;

    }

    /**
     * Reads the same Articles rows as getArticlesByCategory but builds lightweight BriefArticle
     * objects. Stored dates must follow Helpers.dateTimeFormat, since each one is parsed back into
     * a Date here.
     */
    public Vector<BriefArticle> getFavouriteArticlesByCategory(int cat) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+ArticleTable+" where "+colArt_Cat_ID+"="+cat, new String[]{ });
        cur.moveToFirst();
        Vector<BriefArticle> bn = new Vector<BriefArticle>();
        while (!cur.isAfterLast()) {
            BriefArticle ba=new BriefArticle();
            int index=cur.getColumnIndex(colArt_ID);
            ba.setID(Integer.parseInt(cur.getString(index)));
            index=cur.getColumnIndex(colArt_Title);
            ba.setTitle(cur.getString(index));
            index=cur.getColumnIndex(colArt_Long_Title);
            ba.setLongTitle(cur.getString(index));
            index=cur.getColumnIndex(colArt_Cat_ID);
            ba.setCatID(Integer.parseInt(cur.getString(index)));
            index=cur.getColumnIndex(colArt_pub_date);
            ba.setPublishDate(Helpers.String2Date(Helpers.dateTimeFormat, cur.getString(index)));
            // Every result gets this fixed thumbnail URL. The row's ArticleThumb column is not
            // read.
            ba.setThumb("http://androidexample.com/media/webservice/LazyListView_images/image10.png");
            bn.add(ba);
            cur.moveToNext();
        }
        cur.close();
        return bn;

    }
	
	/**
	 * Precondition: a row with this id must exist in Articles. The result of moveToFirst is
	 * ignored, so for an unknown id the first getString runs on an empty cursor and throws.
	 * isSaved can be called first to check.
	 */
	public Article getArticleByID(int idd) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur =  db.rawQuery( "SELECT * from "+ArticleTable+" where "+colArt_ID+"="+idd, new String[]{ });
        cur.moveToFirst(); 
        int index=cur.getColumnIndex(colArt_ID);
        int id=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_Body);
        String body= cur.getString(index);
        index=cur.getColumnIndex(colArt_Title);
        String title= cur.getString(index);
        index=cur.getColumnIndex(colArt_Long_Title);
        String l_title= cur.getString(index);
        index=cur.getColumnIndex(colArt_Status);
        int status=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_View_Count);
        int viewCount=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_Cat_ID);
        int catID=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_pub_date);
        String date= cur.getString(index);

        index=cur.getColumnIndex(colArt_Image);
        String image= cur.getString(index);
        index=cur.getColumnIndex(colArt_Thumb);
        String thumb= cur.getString(index);
        Article bn=new Article(id,date,title,l_title,body,status,catID,viewCount);
        bn.setImage(image);
        bn.setThumb(thumb);

		cur.close();
		return bn;
	}
    /**
     * Same precondition as getArticleByID, applied to ArticlesEN. isSaved checks only Articles, so
     * it cannot guard this call.
     */
    public Article getArticleByIDEN(int idd) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+"ArticlesEN"+" where "+colArt_ID+"="+idd, new String[]{ });
        cur.moveToFirst();
        int index=cur.getColumnIndex(colArt_ID);
        int id=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_Body);
        String body= cur.getString(index);
        index=cur.getColumnIndex(colArt_Title);
        String title= cur.getString(index);
        index=cur.getColumnIndex(colArt_Long_Title);
        String l_title= cur.getString(index);
        index=cur.getColumnIndex(colArt_Status);
        int status=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_View_Count);
        int viewCount=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_Cat_ID);
        int catID=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colArt_pub_date);
        String date= cur.getString(index);

        index=cur.getColumnIndex(colArt_Image);
        String image= cur.getString(index);
        index=cur.getColumnIndex(colArt_Thumb);
        String thumb= cur.getString(index);
        Article bn=new Article(id,date,title,l_title,body,status,catID,viewCount);
        bn.setImage(image);
        bn.setThumb(thumb);

        cur.close();
        return bn;
    }

    /**
     * Because ArticleID is the primary key, the count can only be 0 or 1. For example, isSaved(42)
     * is true only when Articles holds a row with id 42.
     */
    public boolean isSaved(int idd){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+ArticleTable+" where "+colArt_ID+"="+idd, new String[]{ });
        cur.moveToFirst();
        boolean res=cur.getCount()==1;
        cur.close();
        return res;
    }
    /**
     * Deletes from Articles only and returns true whether or not a row matched.
     */
    public Boolean deleteArticleByID(int idd){

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL( "delete  from "+ArticleTable+" where "+colArt_ID+"="+idd, new String[]{ });

        return true;
    }

	/**
	 * Inserts into BArticles, which has no trigger, so the category id is not checked.
	 */
	public void AddBriefArticle(BriefArticle art){
		// Written in the pattern that getBriefArticlesByCategory parses back.
		String date=Helpers.Date2String(Helpers.dateTimeFormat, art.getPublishDate());
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put(colBArt_ID, art.getID());
		cv.put(colBArt_pub_date, date);
		cv.put(colBArt_Title, art.getTitle());
		cv.put(colBArt_Long_Title, art.getLongTitle());

		
		cv.put(colBArt_Cat_ID, art.getCatId());
		cv.put(colBArt_thumb, art.getThumb());
		db.insert(BArticleTable, colBArt_ID, cv);
		db.close();
	}

	public Vector<BriefArticle> getBriefArticlesByCategory(int cat) {
		SQLiteDatabase db = this.getReadableDatabase();
        // colArt_Cat_ID holds the same string as colBArt_Cat_ID, so this filter applies to the
        // BArticles column.
        Cursor cur =  db.rawQuery( "SELECT * from "+BArticleTable+" where "+colArt_Cat_ID+"="+cat, new String[]{ });
        cur.moveToFirst();
        Vector<BriefArticle> bn = new Vector<BriefArticle>();
        while (!cur.isAfterLast()) {
             int index=cur.getColumnIndex(colArt_ID);
            int id=Integer.parseInt(cur.getString(index));
             index=cur.getColumnIndex(colArt_Title);
            String title= cur.getString(index);
             index=cur.getColumnIndex(colArt_Long_Title);
            String l_title= cur.getString(index);
             index=cur.getColumnIndex(colBArt_Cat_ID);
            int catID=Integer.parseInt(cur.getString(index));
             index=cur.getColumnIndex(colArt_pub_date);
            // Reverses the formatting done in AddBriefArticle. A date string stored in any other
            // pattern will not round-trip through Helpers.String2Date.
            Date date= Helpers.String2Date(Helpers.dateTimeFormat, cur.getString(index));
             index=cur.getColumnIndex(colBArt_thumb);
            String url= cur.getString(index);
            
            bn.add(new BriefArticle(id,date,title,l_title,catID,url));
            cur.moveToNext();
        }
		cur.close();
		return bn;
		
	}

	/**
	 * Counts every BArticles row, whatever its category.
	 */
	public int getBArticlesCount() {
		SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("Select * from "+BArticleTable, null);
        int x=cur.getCount();
		cur.close();
		return x;		
	}
	/**
	 * Returns an open cursor over all Categories rows. The caller must close it.
	 */
	Cursor getAllCategs() {
		 
		SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery( "SELECT * from "+categoriesTable, new String[]{ });
	}
	/**
	 * The id is passed as a bound parameter. With the seed data, GetCateg(5) returns "B" and
	 * GetCateg(4) returns "A". For an id with no row the cursor is empty and getString throws.
	 */
	public String GetCateg(int ID){
		SQLiteDatabase db = this.getReadableDatabase();
		String[] params =new String[]{String.valueOf(ID)};
        Cursor c =  db.rawQuery( "SELECT "+colCat_Name+" FROM "+categoriesTable+" WHERE "+colCat_ID+"=?", params);
        c.moveToFirst();
        int index=c.getColumnIndex(colCat_Name);
        String name=c.getString(index);
        c.close();
        return name;
	}
	/**
	 * The model's status value goes into BNEWS_Status. The readers pass that column back to the
	 * BreakingNews constructor in the position they call url. A duplicate BNEWS_ID makes insert
	 * return -1, and the value is ignored.
	 */
	public void AddBreakingNews(BreakingNews bnews){
		String date=bnews.getPublishDate();


		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put(colBnews_ID, bnews.getID());
		cv.put(colBnews_pub_date, date);
		cv.put(colBnews_Text, bnews.getNewsText());
		cv.put(colBnews_Status, bnews.getStatus());
		db.insert(bnewsTable, colBnews_ID, cv);
		db.close();
	}
	/**
	 * No ORDER BY is used, so rows come back in whatever order SQLite yields. Constructor
	 * arguments are (id, date, text, status column).
	 */
	public Vector<BreakingNews> getBreakingNewsAR(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur =  db.rawQuery( "SELECT * from "+bnewsTable, new String[]{ });
        cur.moveToFirst();
        Vector<BreakingNews> bn = new Vector<BreakingNews>();
        while (!cur.isAfterLast()) {
            int index=cur.getColumnIndex(colBnews_ID);
            int id=Integer.parseInt(cur.getString(index));
            index=cur.getColumnIndex(colBnews_Text);
            String text= cur.getString(index);
            index=cur.getColumnIndex(colBnews_Status);
            String url= cur.getString(index);
            index=cur.getColumnIndex(colBnews_pub_date);
            String date= cur.getString(index);
            bn.add(new BreakingNews(id,date,text,url));
            cur.moveToNext();
        }
        cur.close();
        return bn;
    }
	/**
	 * Same mapping as AddBreakingNews, but into BreakingNewsEN.
	 */
	public void AddBreakingNewsEN(BreakingNews bnews){

		String date=bnews.getPublishDate();
		
		
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put(colBnews_ID, bnews.getID());
		cv.put(colBnews_pub_date, date);
		cv.put(colBnews_Text, bnews.getNewsText());
		cv.put(colBnews_Status, bnews.getStatus());
		db.insert("BreakingNewsEN", colBnews_ID, cv);
		db.close();
	}
    /**
     * Twin of getBreakingNewsAR that reads BreakingNewsEN. Its ordering and column mapping are the
     * same.
     */
    public Vector<BreakingNews> getBreakingNewsEN(){

    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cur =  db.rawQuery( "SELECT * from BreakingNewsEN", new String[]{ });
    cur.moveToFirst();
    Vector<BreakingNews> bn = new Vector<BreakingNews>();
    while (!cur.isAfterLast()) {
        int index=cur.getColumnIndex(colBnews_ID);
        int id=Integer.parseInt(cur.getString(index));
        index=cur.getColumnIndex(colBnews_Text);
        String text= cur.getString(index);
        index=cur.getColumnIndex(colBnews_Status);
        String url= cur.getString(index);
        index=cur.getColumnIndex(colBnews_pub_date);
        String date= cur.getString(index);
        
        bn.add(new BreakingNews(id,date,text,url));
        cur.moveToNext();
    }
    cur.close();
    return bn;
    }

    /**
     * Counts rows in BreakingNews only; BreakingNewsEN is not included.
     */
    public int getBreakingNewsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("Select * from "+bnewsTable, null);
        int x=cur.getCount();
        cur.close();
        return x;
    }
    /**
     * Returns the highest BreakingNews id, or 0 when none is found. For example, ids 3, 7 and 12
     * give 12, and an empty table gives 0. Only the base table is consulted.
     */
    public int getLastNewsId() {
        SQLiteDatabase db = this.getWritableDatabase();
        int i=0;
        Cursor cur = db.rawQuery("Select max("+colBnews_ID+") as m  from "+bnewsTable, null);
        // An aggregate query returns a single row even on an empty table, so this check passes
        // whenever the query runs.
        if(cur.getCount()!=0) {
            cur.moveToFirst();
            // max() yields NULL on an empty table
            if(!cur.isNull(0)) {
                i=Integer.parseInt(cur.getString(0));
            }
        }
        cur.close();
        return i;
    }
	
}
