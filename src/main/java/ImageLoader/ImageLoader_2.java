package ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.quavonia.snc.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the stub drawable at once, then the image fetched over HTTP off the UI thread. A view
 * that was given another address meanwhile keeps that one's image; a failed fetch keeps the stub.
 */
public class ImageLoader_2
{
	static final ExecutorService executorService = Executors.newSingleThreadExecutor();
	private Handler handler;

	public ImageLoader_2(Context context)
	{
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView)
	{
		imageView.setImageResource(R.drawable.stub);
		imageView.setTag(url);
		if (url == null)
			return;
		executorService.submit(new Runnable()
		{
			public void run()
			{
				final Bitmap bitmap = download(url);
				if (bitmap != null)
					handler.post(new Runnable()
					{
						public void run()
						{
							if (url.equals(imageView.getTag()))
								imageView.setImageBitmap(bitmap);
						}
					});
			}
		});
	}

	private static Bitmap download(String url)
	{
		try
		{
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			try
			{
				return con.getResponseCode() == HttpURLConnection.HTTP_OK ? BitmapFactory.decodeStream(con.getInputStream()) : null;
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
}
