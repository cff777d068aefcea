package galneNex;

import android.content.Context;

/**
 * Tells whether the device has a connected network; Helpers.hasConnection does the work.
 */
public class ConnectionDetector
{
	private Context _context;

	public ConnectionDetector(Context context)
	{
		this._context = context;
	}

	public boolean isConnectingToInternet()
	{
		return Helpers.hasConnection(_context);
	}
}
