/*
 * Holds a shortened article record whose publish date is a java.util.Date instead of a string; it
 * keeps no body, status, view count or image URL.
 */
package databaseHelpers;

import java.util.Date;

public class BriefArticle {
	int _id;
	String _title;
	String _longTitle;
	/**
	 * The Date reference is stored as passed, so a caller that later changes that Date object also
	 * changes this record's date.
	 */
	Date _publishDate = null;
	int _catID;
	String _thumbUrl;

	public BriefArticle(){

	}

	public BriefArticle(int id, Date publishdt, String title, String longTitle, int catid, String url){
		this._id = id;
		this._publishDate = publishdt;
		this._title = title;
		this._longTitle = longTitle;
		this._catID = catid;
		this._thumbUrl = url;
	}

	/**
	 * Only id, date, title, longTitle and catid are kept; the thumbnail is set to null, so
	 * getThumb returns null until setThumb is called.
	 */
	public BriefArticle(int id, Date publishdt, String title, String long_title, String longTitle, int status, int catid, int views){
		this._id = id;
		this._publishDate = publishdt;
		this._title = title;
		this._longTitle = longTitle;
		this._catID = catid;
		this._thumbUrl = null;
	}

	public void setID(int id){
		this._id = id;
	}

	public int getID(){
		return this._id;
	}
	public void setPublishDate(Date pd){
		this._publishDate = pd;
	}

	public Date getPublishDate(){
		return this._publishDate;
	}

	public void setTitle(String title){
		this._title = title;
	}

	public String getTitle(){
		return this._title;
	}

	public void setLongTitle(String title){
		this._longTitle = title;
	}

	public String getLongTitle(){
		return this._longTitle;
	}

	public void setCatID(int id){
		this._catID = id;
	}

	public int getCatId(){
		return this._catID;
	}

	public void setThumb(String thumb){
		this._thumbUrl = thumb;
	}

	public String getThumb(){
		return this._thumbUrl;
	}

}
