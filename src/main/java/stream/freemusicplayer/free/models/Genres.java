package stream.freemusicplayer.free.models;

/**
 * One genre of res/raw/genders.xml: name is the tag sent to the track server, title is shown.
 */
public class Genres {

	private String name;
	private String title;

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
