/*
 * Converts between dates and strings with SimpleDateFormat, and checks whether any network is
 * connected.
 */
package galneNex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Helpers {

	/**
	 * The ".0" is matched literally, so "2012-12-12 12:12:12.0" parses to a whole second.
	 */
	public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss.0";
	
	public static Date String2Date(String format, String in)
	{
		SimpleDateFormat df = new SimpleDateFormat(format);
		Date retD = null;
		try {
			// Input that cannot be parsed prints a stack trace and returns null.
			retD = df.parse(in);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retD;
	}
	
	public static String Date2String(String format, Date in)
	{
		if(in==null)
			return null;
					
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(in);
	}
	
	public static boolean hasConnection(final Context context)
	{
	   boolean haveConnectedWifi = false;
	   boolean haveConnectedMobile = false;

	   ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	   NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	   if (netInfo != null && netInfo.isConnected())
		 haveConnectedWifi = true;
	   netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	   if (netInfo != null && netInfo.isConnected())
		 haveConnectedMobile = true;
	   // A connected active network also counts, so the result is true if Wi-Fi, mobile or the
	   // active network is connected.
	   netInfo = cm.getActiveNetworkInfo();
	   
	   if (netInfo != null && netInfo.isConnected())
		 haveConnectedMobile = true;
	   return haveConnectedWifi || haveConnectedMobile;
	}
}
