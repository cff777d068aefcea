/*
 * Shows one article. It reads the id string passed under SELECTED_Article and parses it as an int.
 * It picks the table from the "lang" preference: 0 uses getArticleByID and any other value uses
 * getArticleByIDEN. Then it fills the title, date and body views and loads the image.
 */
package com.quavonia.snc;

import ImageLoader.ImageLoader_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import databaseHelpers.Article;
import databaseHelpers.DatabaseHelper;

@SuppressLint("NewApi")
public class ArticleActivity extends Activity {
	private ImageLoader_2 imageLoader; 
	private DatabaseHelper db;
	private Article art = null;
	public static final String SELECTED_Article    = "com.prime.test.ARTICLE_TEXT";
	public static final String SELECTED_Cat   = "com.prime.test.ARTICLE_CAT";

	static final String imageLocation = "http://www.imagehost.example/play.png";
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articleview);
		db = new DatabaseHelper(this);

		String text  = getIntent().getStringExtra(SELECTED_Article);
		imageLoader = new ImageLoader_2(getApplicationContext());
		// Integer.parseInt throws NumberFormatException when the extra is missing or not numeric.
		int id = Integer.parseInt(text);
		
		
		
		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		int lang = prefs.getInt("lang", 0);
		
		// This local variable hides the field, so the field stays null.
		Article art;
		if(lang==0)
			art = db.getArticleByID(id);
		else 
			art = db.getArticleByIDEN(id);
		TextView t1 = (TextView)findViewById(R.id.textView1);
		TextView t2 = (TextView)findViewById(R.id.textView2);
		TextView t3 = (TextView)findViewById(R.id.textView3);
		ImageView im = (ImageView)findViewById(R.id.imageView1);
		
		t1.setText(art.getTitle());
		t2.setText(art.getPublishDate());
		t3.setText(art.getBody());
		
		imageLoader.DisplayImage(art.getImage(), im);
	}
}
