package galneNex;

import databaseHelpers.BreakingNews;
import databaseHelpers.BriefArticle;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the server-side news and the brief-article feed, both JSON arrays of objects; the README
 * shows both. The brief articles last parsed are kept, split by their "lang" ("en" or Arabic).
 */
public class JSONParsing
{
	private static Vector<BriefArticle> arBrief = new Vector<BriefArticle>();
	private static Vector<BriefArticle> enBrief = new Vector<BriefArticle>();

	public static String readJSONFeed(String url)
	{
		return XMLParser.readJSONFeed(url);
	}

	/**
	 * News objects {id, date, text, url}; null when the text is null or does not parse.
	 */
	public static Vector<BreakingNews> getBreakingNews(String text)
	{
		if (text == null)
			return null;
		try
		{
			JSONArray a = new JSONArray(text);
			Vector<BreakingNews> news = new Vector<BreakingNews>();
			for (int i = 0; i < a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				news.add(new BreakingNews(o.getInt("id"), o.optString("date"), o.optString("text"), o.optString("url")));
			}
			return news;
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	/**
	 * Brief-article objects {id, title, longTitle, thumb, lang}; null when the text is null or
	 * does not parse.
	 */
	public static Vector<BriefArticle> getBArticles(String text)
	{
		if (text == null)
			return null;
		try
		{
			JSONArray a = new JSONArray(text);
			Vector<BriefArticle> arts = new Vector<BriefArticle>();
			Vector<BriefArticle> ar = new Vector<BriefArticle>();
			Vector<BriefArticle> en = new Vector<BriefArticle>();
			for (int i = 0; i < a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				BriefArticle art = new BriefArticle(o.getInt("id"), null, o.optString("title"),
						o.optString("longTitle"), 0, o.optString("thumb"));
				arts.add(art);
				("en".equals(o.optString("lang")) ? en : ar).add(art);
			}
			arBrief = ar;
			enBrief = en;
			return arts;
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	public static Vector<BriefArticle> getArBrief()
	{
		return arBrief;
	}

	public static Vector<BriefArticle> getEnBrief()
	{
		return enBrief;
	}
}
