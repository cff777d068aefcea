package galneNex;

import databaseHelpers.Article;
import databaseHelpers.BreakingNews;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fetches the site's feeds and parses them. A feed is a list of elements (news or article) whose
 * child elements hold the fields by name; the README shows both feeds.
 */
public class XMLParser
{
	/**
	 * GETs the address and returns the body as UTF-8 text, or null when the fetch fails.
	 */
	public static String readJSONFeed(String url)
	{
		byte[] body = fetch(url);
		return body == null ? null : new String(body, StandardCharsets.UTF_8);
	}

	/**
	 * GETs the address and returns the body, or null when the fetch fails.
	 */
	public static byte[] fetch(String url)
	{
		try
		{
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			try
			{
				if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				InputStream in = con.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
				return out.toByteArray();
			}
			finally
			{
				con.disconnect();
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * The fields of each element named tag, or null when the text is null or does not parse.
	 */
	private static Vector<Map<String, String>> items(String text, String tag)
	{
		if (text == null)
			return null;
		try
		{
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(text.getBytes("UTF-8"))).getElementsByTagName(tag);
			Vector<Map<String, String>> items = new Vector<Map<String, String>>();
			for (int i = 0; i < list.getLength(); i++)
			{
				Map<String, String> fields = new HashMap<String, String>();
				for (Node n = list.item(i).getFirstChild(); n != null; n = n.getNextSibling())
					if (n instanceof Element)
						fields.put(n.getNodeName(), n.getTextContent().trim());
				items.add(fields);
			}
			return items;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Breaking news from a .../breaking/xml.html feed; null when it is missing or does not parse.
	 */
	public static Vector<BreakingNews> getBnews(String text)
	{
		Vector<Map<String, String>> items = items(text, "news");
		if (items == null)
			return null;
		Vector<BreakingNews> news = new Vector<BreakingNews>();
		try
		{
			for (Map<String, String> m : items)
				news.add(new BreakingNews(Integer.parseInt(m.get("id")), m.get("date"), m.get("text"), m.get("url")));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return news;
	}

	/**
	 * Articles from a .../article/xml.html feed; null when it is missing or does not parse.
	 */
	public static Vector<Article> getArticles(String text)
	{
		Vector<Map<String, String>> items = items(text, "article");
		if (items == null)
			return null;
		Vector<Article> arts = new Vector<Article>();
		try
		{
			for (Map<String, String> m : items)
			{
				Article art = new Article(Integer.parseInt(m.get("id")), m.get("date"), m.get("title"),
						m.get("longTitle"), m.get("body"), Integer.parseInt(m.get("status")),
						Integer.parseInt(m.get("category")), Integer.parseInt(m.get("views")));
				art.setThumb(m.get("thumb"));
				art.setImage(m.get("image"));
				arts.add(art);
			}
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return arts;
	}
}
