/*
 * SAX handler that turns gender elements into Genres objects. startElement clears textBuffer on
 * every element and, for a gender element, starts a new Genres named by its name attribute.
 * endElement stores the trimmed text of any other closing element as the current genre's title,
 * and adds the genre to the list when gender closes. Element names match case-insensitively.
 */
package stream.freemusicplayer.free.parser;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import stream.freemusicplayer.free.models.Genres;

class GenreXmlHandler extends DefaultHandler {

	private ArrayList genres = new ArrayList();
	private Genres currentGenre;
	StringBuilder textBuffer;
	final GenreXmlReader parser;

	GenreXmlHandler(GenreXmlReader parserParam) {
		super();
		parser = parserParam;
	}

	public ArrayList getGenres() {
		return genres;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// The parser may split one text node over several calls, so the pieces are appended.
		textBuffer.append(new String(ch, start, length));
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (currentGenre != null) {
			if (name.equalsIgnoreCase("gender")) {
				genres.add(currentGenre);
			} else {
				// For a gender element holding a child with text " Pop ", this sets the title to
				// "Pop"; a later child closing inside the same gender overwrites it.
				currentGenre.setTitle(textBuffer.toString().trim());
			}
		}
	}

	@Override
	public void startElement(String uri, String localName,
			String rawName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, rawName, attributes);
		textBuffer = new StringBuilder();

		if (rawName.equalsIgnoreCase("gender")) {
			currentGenre = new Genres();
			String namePerPicture = attributes.getValue("name");
			currentGenre.setName(namePerPicture);
		}
	}
}
