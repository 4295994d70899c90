// Stand-in server: the pictures the app loads and the document viewer it opens maps in.
package stubserver;

import static stubserver.StubServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

class MediaRoutes {

	static void register() {
		on("/gview", MediaRoutes::viewer);
	}

	/** A picture file's address, or a Facebook user's picture (graph.facebook.com/ID/picture). */
	static boolean isImage(String path) {
		return path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)|/[^/]+/picture");
	}

	/**
	 * A picture's address: a plain PNG of one colour, the colour taken from the address; a city's icon
	 * in the city list carries the city's name, which the list shows in no other way.
	 */
	static Object image(Request req) throws Exception {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(((req.host + req.path).hashCode() & 0xFFFF) / 65536f, 0.6f, 0.85f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		String city = cityOfIcon(req.path);
		if (city != null) {
			Graphics2D g = image.createGraphics();
			g.setColor(Color.BLACK);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 9));
			g.drawString(city, (64 - g.getFontMetrics().stringWidth(city)) / 2, 36);
			g.dispose();
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return new Response(200, "image/png", png.toByteArray());
	}

	/** The name of the city whose icon (small or large) the list of cities gives at this path, or null. */
	static String cityOfIcon(String path) {
		for (JsonElement e : StubServer.data("account").getAsJsonArray("cities")) {
			JsonObject city = e.getAsJsonObject();
			if (city.get("icon_url_small").getAsString().endsWith(path) || city.get("icon_url_large").getAsString().endsWith(path)) {
				return city.get("city").getAsString();
			}
		}
		return null;
	}

	/** The document viewer: a page named after the document that its url names, e.g. "Delhi Metro Map". */
	static Object viewer(Request req) {
		String file = req.param("url", "").replaceAll("[?#].*", "").replaceAll(".*/", "").replaceAll("\\.[^.]*$", "");
		if (file.isEmpty()) {
			return StubServer.error(404, "No document");
		}
		String name = Pattern.compile("(?:^|[-_ ]+)(.)").matcher(file).replaceAll(word -> " " + word.group(1).toUpperCase(Locale.ROOT)).trim();
		return new Response(200, "text/html", "<html><head><title>" + name + "</title></head><body><h1>" + name
				+ "</h1><p>" + req.param("url") + "</p></body></html>");
	}
}
