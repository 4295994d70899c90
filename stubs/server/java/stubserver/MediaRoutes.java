// Stand-in server: the pictures the app loads and the document viewer it opens maps in (issue 25).
package stubserver;

import static stubserver.StubServer.on;

import java.awt.Color;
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

	static boolean isImage(String path) {
		return path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)");
	}

	/** A picture's address: a plain PNG of one colour, the colour taken from the address. */
	static Object image(Request req) throws Exception {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(((req.host + req.path).hashCode() & 0xFFFF) / 65536f, 0.6f, 0.85f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return new Response(200, "image/png", png.toByteArray());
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
