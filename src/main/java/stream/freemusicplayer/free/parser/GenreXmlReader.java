/*
 * Parses a genre XML stream with GenreXmlHandler and returns the list of Genres it built, or null
 * if creating the parser or parsing throws.
 */
package stream.freemusicplayer.free.parser;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GenreXmlReader {

	public ArrayList readGenres(InputStream is) {
		ArrayList result = null;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();

			GenreXmlHandler genreXmlHandler = new GenreXmlHandler(this);
			xr.setContentHandler(genreXmlHandler);
			InputSource inStream = new InputSource(is);
			xr.parse(inStream);

			result = genreXmlHandler.getGenres();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
