/*
 * Holds one breaking-news item: id, text, publish date and a fourth string, all private and
 * changed only through the constructor and setters.
 */
package databaseHelpers;

public class BreakingNews {
	private int _id;
	private String _news_text;
	private String _publishDate;
	private String url;

	/**
	 * The fourth argument fills the url field, the same field that setStatus writes and getStatus
	 * reads.
	 */
	public BreakingNews(int id, String publishdt, String news, String status){
		this._id = id;
		this._publishDate = publishdt;
		this._news_text = news;
		this.url = status;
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

	public void setNewsText(String nt){
		this._news_text = nt;
	}

	public String getNewsText(){
		return this._news_text;
	}
	
	public void setStatus(String status){
		this.url = status;
	}

	public String getStatus(){
		return this.url;
	}
	

}
