/*
 * Holds one article's fields as a mutable value object with a getter and setter per field; it does
 * no validation, so any value, including null strings, is stored as given.
 */
package databaseHelpers;

public class Article {
	/**
	 * Fields have package access, so other classes in databaseHelpers can read or write them
	 * directly without going through the accessors.
	 */
	int _id;
	String _title;
	String _longTitle;
	String _publishDate = null;
	String _body;
	int _status = 0;
	int _catID;
	int _viewCount;
	String _thumbUrl;
	String _imageUrl;

	/**
	 * Leaves ints at 0 and strings null; publish date and status keep their declared defaults of
	 * null and 0.
	 */
	public Article(){

	}

	/**
	 * Sets every field except the thumbnail and image URLs, which stay null until setThumb or
	 * setImage is called.
	 */
	public Article(int id, String publishdt, String title, String longTitle, String body, int status, int catid, int views){
		this._id = id;
		this._publishDate = publishdt;
		this._title = title;
		this._longTitle = longTitle;
		this._body = body;
		this._status = status;
		this._catID = catid;
		this._viewCount = views;
	}
	public void setID(int id){
		this._id = id;
	}

	public int getID(){
		return this._id;
	}
	public void setPublishDate(String pd){
		this._publishDate = pd;
	}

	public String getPublishDate(){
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
	public void setBody(String body){
		this._body = body;
	}

	public String getBody(){
		return this._body;
	}

	public void setStatus(int status){
		this._status = status;
	}

	public int getStatus(){
		return this._status;
	}

	public void setCatID(int id){
		this._catID = id;
	}

	public int getCatId(){
		return this._catID;
	}

	public void setViewCount(int vc){
		this._viewCount = vc;
	}

	public int getViewCount(){
		return this._viewCount;
	}

	public void setThumb(String thumb){
		this._thumbUrl = thumb;
	}

	public String getThumb(){
		return this._thumbUrl;
	}


	public void setImage(String image){
		this._imageUrl = image;
	}

	public String getImage(){
		return this._imageUrl;
	}
}
