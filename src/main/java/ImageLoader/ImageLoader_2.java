package ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.quavonia.snc.R;

import galneNex.XMLParser;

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
				byte[] body = XMLParser.fetch(url);
				final Bitmap bitmap = body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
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
}
