/*
 * Fetches a URL with a blocking HTTP GET and returns the body either decoded as a Bitmap or joined
 * into one string. Both methods print the stack trace of any failure and return null. Any
 * connection that was opened is disconnected in finally.
 */
package additional;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlLoaderY 
{
	// Funcs
	// Get Bitmap from URL
	public Bitmap fLoadBitmap(final String iLink) 
	{
		Bitmap result = null;
		HttpURLConnection connection = null;
		try 
		{
			connection = (HttpURLConnection) (new URL(iLink).openConnection());
			// Connect and read each time out after 13 seconds; the resulting exception lands in
			// the catch, so the method returns null.
			connection.setConnectTimeout(13000);
			connection.setReadTimeout(13000);
			connection.setRequestMethod("GET");
			connection.connect();
			
			InputStream is = connection.getInputStream();
			// decodeStream also yields null when the bytes are not a decodable image.
			result = BitmapFactory.decodeStream(is);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally 
		{
			if (connection != null)
				connection.disconnect();
		}
		
		return result;
	}
	// Get JSON String
	public String fLoadJSONString(final String iLink) 
	{
		String result = null;
		HttpURLConnection connection = null;
		BufferedReader br = null;
		try 
		{
			connection = (HttpURLConnection) (new URL(iLink).openConnection());
			connection.setConnectTimeout(13000);
			connection.setReadTimeout(13000);
			connection.setRequestMethod("GET");
			connection.connect();

			InputStream inputStream = connection.getInputStream();
	        StringBuffer buffer = new StringBuffer();
	        br = new BufferedReader(new InputStreamReader(inputStream));
	        String line = "";
	        
	        // readLine drops line breaks, so a body whose lines are "{\"a\":" and "1}" becomes
	        // "{\"a\":1}".
	        while ((line = br.readLine()) != null)
	            buffer.append(line);
	        result = buffer.toString();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally 
		{
			if (connection != null)
				connection.disconnect();
			// The reader is closed after the connection is disconnected; a failure while closing
			// is printed and the text already read is still returned.
			if (br != null) 
			{
                try 
                {
                	br.close();
                } 
                catch (IOException e) 
                {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

}
