/*
 * Playlist record stored through Sugar ORM and Serializable so it can travel in a Bundle; besides
 * its name and thumbnail it carries selected and checked flags, boxed Booleans that start as
 * false.
 */
package stream.freemusicplayer.free.models;

import com.orm.SugarRecord;

import java.io.Serializable;

public class PlayList extends SugarRecord implements Serializable {

	private String name;
	String playlistThumb = null;
	private Boolean selected = false;
	private Boolean checked = false;
	/**
	 * Sugar ORM needs a public no-argument constructor to build records from rows.
	 */
	public PlayList(){
		
	}
	public PlayList(String name){
		this.name = name;
	}
	
	public Boolean getChecked() {
		return checked;
	}
	
	
	public String getName() {
		return name;
	}
	
	public String getPlaylistThumb() {
		return playlistThumb;
	}

	public Boolean getSelected() {
		return selected;
	}
	
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPlaylistThumb(String string) {
		this.playlistThumb = string;
	}
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	
}
