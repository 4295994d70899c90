package util;

import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;

public class StringUtil
{
	/**
	 * Returns an ARGB packed int consisting of one byte each of alpha, red, green, and blue.
	 */
	public static int packArgb(final float red, final float green, final float blue, final float alpha)
	{
		// Each channel is scaled to 0..255 and rounded, e.g. 0.5 gives 128 and (1, 0, 0, 1) gives
		// 0xFFFF0000; values outside 0..1 are not clamped, only their low 8 bits are kept.
		return ((int)(alpha * 0xFF + 0.5) & 0xFF) << (0 + 3 * 8) | ((int)(red * 0xFF + 0.5) & 0xFF) << (0 + 2 * 8) | ((int)(green * 0xFF + 0.5) & 0xFF) << (0 + 1 * 8) | ((int)(blue * 0xFF + 0.5) & 0xFF) << (0 + 0 * 8);
	}

	/**
	 * Loads a bundled drawable resource.
	 *
	 * @param clazz
	 * @param imagePath
	 *            relative path to the resource image
	 * @return
	 *            drawable
	 */
	public static Drawable loadDrawableResource(final Class clazz, final String imagePath)
	{
		final ClassLoader classLoader = clazz.getClassLoader();
		// The path resolves through clazz's class loader, not relative to clazz's package.
		return Drawable.createFromStream(classLoader.getResourceAsStream(imagePath), imagePath);
	}

	public static String urlEncode(final CharSequence chars)
	{
		// null encodes as an empty string; on an encoding error the unencoded text is returned.
		String str = chars == null ? "" : chars.toString();
		try
		{
			str = URLEncoder.encode(str, "UTF8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return str;
	}

	public static String md5(String text)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes;
			try
			{
				bytes = text.getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				bytes = text.getBytes();
			}
			StringBuilder hashed = new StringBuilder();
			for (byte b : digest.digest(bytes))
			{
				// Two hex digits per byte, keeping leading zeros, e.g. 0x0A gives "0a", so the
				// result is always 32 characters.
				int hnib = (b & 0xf0) >>> 4;
				int lnib = b & 0x0f;
				hashed.append(Integer.toHexString(hnib)).append(Integer.toHexString(lnib));
			}
			return hashed.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static String join(List<String> names, String delim)
	{
		StringBuilder s = new StringBuilder();
		// names must hold at least one element; an empty list throws here.
		s.append(names.get(0));
		for (int i = 1, size = names.size(); i < size; i++)
			s.append(delim).append(names.get(i));
		return s.toString();
	}

	/**
	 * Reads an InputStream into a StringBuilder. Note: uses UTF-8!
	 *
	 * @param in
	 * @return output
	 * @throws IOException
	 */
	public static StringBuilder readStream(final InputStream in) throws IOException
	{
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		final StringBuilder output = new StringBuilder();
		final char[] buffer = new char[1000];
		int charsRead = 0;
		// Reads until read() returns -1; the stream is not closed, so the caller still owns it.
		while (charsRead >= 0)
		{
			charsRead = reader.read(buffer);
			if (charsRead >= 0)
				output.append(buffer, 0, charsRead);
		}
		return output;
	}

	/**
	 * Closes a Closeable, printing rather than throwing any IOException.
	 *
	 * @param closeable
	 */
	public static void closeQuietly(final Closeable closeable)
	{
        try
        {
            if (closeable != null)
                closeable.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Disconnects an HttpUrlConnection if it is not null.
	 * @param connection
	 */
	public static void disconnectQuietly(final HttpURLConnection connection)
	{
		if (connection != null)
			connection.disconnect();
	}

	public static final Comparator<String> caseInsensitiveOrder = new CaseInsensitiveComparator();
}
